/*
 * Pairs a present session history filter with an optional item list to form a FilterResult. A
 * present, non-empty list gives FilterResult.Present holding both; an empty list or Absent gives
 * FilterResult.Absent.
 */
package app.charging2;

import app.charging.items.FilterResult;
import app.charging.session.LanleViaResult;
import app.charging.session.ItemsOptional;
import io.reactivex.functions.BiFunction;

public final class SessionFilterCombiner<T1, T2, R> implements BiFunction {
    public static final SessionFilterCombiner INSTANCE = new SessionFilterCombiner<>();

    @Override
    public final Object apply(Object obj, Object obj2) {
        FilterResult result;
        // The first argument is cast to LanleViaResult.Present, so any other LanleViaResult here
        // throws ClassCastException.
        LanleViaResult.Present sessionHistoryFilter = (LanleViaResult.Present) obj;
        ItemsOptional lanleVia = (ItemsOptional) obj2;
        x1.m.b.i.d(sessionHistoryFilter, "sessionHistoryFilter");
        x1.m.b.i.d(lanleVia, "lanleVia");
        if (lanleVia instanceof ItemsOptional.Present) {
            ItemsOptional.Present present = (ItemsOptional.Present) lanleVia;
            // An ItemsOptional.Present with zero items counts as absent. For example, an empty
            // list yields Absent, which ChargeCardSource and TransactionsFilterMapper turn into a
            // stream that never emits.
            if (!present.items.isEmpty()) {
                result = new FilterResult.Present(present, sessionHistoryFilter);
            } else {
                result = FilterResult.Absent.INSTANCE;
            }
        } else if (x1.m.b.i.a(lanleVia, ItemsOptional.Absent.INSTANCE)) {
            result = FilterResult.Absent.INSTANCE;
        } else {
            // Any ItemsOptional subtype other than Present or Absent throws.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }
}
