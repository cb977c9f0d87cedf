/*
 * Chooses a SortOrder from a charge-card list by checking which kinds of provider appear among the
 * cards that are not blocked. Absent input maps to ByAvailability. Present input is filtered and
 * then searched twice from the end, and the two search results select one of four orders.
 */
package app.chargecard;

import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.ChargeMarker;
import app.charging.session.PaymentMarker;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CardGroupMapper<T, R> implements Function {
    public static final CardGroupMapper INSTANCE = new CardGroupMapper<>();

    @Override
    public Object apply(Object o) {
        // Every item is cast to ChargerState.Present, so an item of another type ends the mapping
        // with ClassCastException.
        ItemsOptional itemsOptional = (ItemsOptional) o;
        Intrinsics.checkNotNullParameter(itemsOptional, "original");
        if (itemsOptional instanceof ItemsOptional.Present) {
            Iterable items = ((ItemsOptional.Present) itemsOptional).items;
            // Only cards that are not blocked are grouped
            ArrayList list = new ArrayList<>();
            for (Object item : items) {
                if (!((ChargerState.Present) item).blocked) {
                    list.add(item);
                }
            }
            // Last card of the app's own providers
            ChargerState.Present present = null;
            // Only whether a match exists affects the result, because the card kept in present is
            // read only by the null check below. Searching from the end simply stops at the first
            // hit.
            ListIterator iterator = list.listIterator(list.size());
            while (iterator.hasPrevious()) {
                ChargerState.Present card = (ChargerState.Present) iterator.previous();
                if (card.provider instanceof PaymentMarker) {
                    present = card;
                    break;
                }
            }
            // Last card whose provider is a partner (neither the app's own nor unknown)
            ChargerState.Present otherChargeCard = null;
            ListIterator otherIterator = list.listIterator(list.size());
            while (otherIterator.hasPrevious()) {
                ChargerState.Present card = (ChargerState.Present) otherIterator.previous();
                BackendProvider provider = card.provider;
                // A card counts here when its provider is neither a PaymentMarker nor a
                // ChargeMarker, so a ChargeMarker card matches neither search.
                if (!(provider instanceof PaymentMarker) && !(provider instanceof ChargeMarker)) {
                    otherChargeCard = card;
                    break;
                }
            }
            // Example: cards A with a PaymentMarker, B with a ChargeMarker and a blocked C with
            // another provider keep only A and B. That sets present to A and leaves
            // otherChargeCard null, giving ByName. Unblocking C would give ByPrice.
            Object obj;
            // Both found gives ByPrice, only the other card ByDistance, only the rfid card ByName,
            // neither ByAvailability. Example: one card of the app's own gives ByName.
            if (present == null || otherChargeCard == null) {
                if (otherChargeCard != null) {
                    obj = SortOrder.ByDistance.INSTANCE;
                } else {
                    obj = present != null ? SortOrder.ByName.INSTANCE : SortOrder.ByAvailability.INSTANCE;
                }
            } else {
                obj = SortOrder.ByPrice.INSTANCE;
            }
            return obj;
        } else if (itemsOptional instanceof ItemsOptional.Absent) {
            return SortOrder.ByAvailability.INSTANCE;
        } else {
            // Any ItemsOptional subtype other than Present or Absent fails with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }
}
