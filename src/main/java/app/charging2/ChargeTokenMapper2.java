/*
 * Turns charge tokens into radio-button items for starting a session. Absent input yields an empty
 * list. Present input keeps only cards ready for public charging and builds one item per card,
 * checked or unchecked. Each item is stored in the presenter's chargeCardMap under its card, and
 * its checked-change and click streams are subscribed together with the presenter's
 * stopDisposables. The presenter's selectedChargeCard is read for every item to decide which one
 * starts checked.
 */
package app.charging2;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.presentation.ListScreenView;
import app.charging.items.RadioButtonItem;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeTokenMapper2<T, R> implements Function<T, R> {
    /**
     * Shared state source: it supplies the item mapper, the current selection, the card-to-item
     * map and the stop disposables.
     */
    public final StartSessionPresenter presenter;
    public final ListScreenView request;

    @Override
    public Object apply(Object value) {
        ItemsOptional it = (ItemsOptional) value;
        Intrinsics.checkNotNullParameter(it, "it");
        Object result;
        if (it instanceof ItemsOptional.Present) {
            Iterable items = ((ItemsOptional.Present) it).items;
            ArrayList readyCards = new ArrayList<>();
            for (Object element : items) {
                // Every element is cast to ChargerState.Present, so any other element type
                // throws here.
                if (((ChargerState.Present) element).isPublicChargingReady()) {
                    readyCards.add(element);
                }
            }
            // Presized to the ready count, because every ready card yields exactly one item; the
            // default of 10 applies only to non-collection iterables.
            ArrayList radioButtons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(readyCards, 10));
            result = radioButtons;
            int index = 0;
            for (Object item : readyCards) {
                int nextIndex = index + 1;
                // The running index turns negative only after wrapping past Integer.MAX_VALUE
                // items, and that case aborts the loop.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ChargerState.Present token = (ChargerState.Present) item;
                // The mapper returns a pair whose first element is the label; the same string is
                // passed twice to the item constructor.
                String name = (String) this.presenter.chargeCardItemMapper.map(token).getFirst();
                ChargerState.Present selectedChargeCard = this.presenter.selectedChargeCard;
                // Without a selection the first card is checked
                boolean isChecked = selectedChargeCard == null ? index == 0 : Intrinsics.areEqual(token, selectedChargeCard);
                Intrinsics.checkNotNullParameter(name, "name");
                RadioButtonItem radioButton = new RadioButtonItem(true, null, name, name, isChecked);
                // Keying by card lets later code find a card's button; a card equal to an earlier
                // one replaces that earlier entry.
                this.presenter.chargeCardMap.put(token, radioButton);
                // Checked changes go to OnTrueHandler and clicks go to ReloadHandler; both
                // handlers receive this item and this mapper.
                v1.c.l0.a.b(v1.c.n0.a.e(radioButton.getCheckedChanges(), new OnTrueHandler(radioButton, this), null, null, 6),
                        this.presenter.stopDisposables);
                v1.c.l0.a.b(v1.c.n0.a.e(radioButton.getClicks(), new ReloadHandler(radioButton, this), null, null, 6),
                        this.presenter.stopDisposables);
                radioButtons.add(radioButton);
                index = nextIndex;
            }
        } else {
            // Any other ItemsOptional subtype fails loudly instead of falling back to a default.
            if (!(it instanceof ItemsOptional.Absent)) {
                throw new NoWhenBranchMatchedException();
            }
            // No items are built, so no map entries or subscriptions are added for this emission.
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    public ChargeTokenMapper2(StartSessionPresenter presenter, ListScreenView request) {
        this.presenter = presenter;
        this.request = request;
    }
}
