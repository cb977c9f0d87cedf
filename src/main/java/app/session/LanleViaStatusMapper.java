/*
 * Maps a SessionResult to a Single of UsedChargeCard. For a found session, it takes the first
 * emission of the lookup's getLanleVia stream and keeps it only if it is an ItemsOptional.Present.
 * It then narrows that value by the session through the mapping and filter chain and converts the
 * surviving card into a Required. For a missing session, it uses Required.Missing directly.
 */
package app.session;

import app.charging.session.ItemsOptional;
import app.optional.Required;
import io.reactivex.functions.Function;

public final class LanleViaStatusMapper<T, R> implements Function {
    public final SessionsSupplier lookup;

    public LanleViaStatusMapper(SessionsSupplier lookup) {
        this.lookup = lookup;
    }

    @Override
    public Object apply(Object obj) {
        io.reactivex.Single single;
        SessionResult sessionResult = (SessionResult) obj;
        x1.m.b.i.d(sessionResult, "session");
        if (sessionResult instanceof SessionResult.Found) {
            // firstElement makes this a Maybe. If the first emission is not Present, or the filter
            // step drops it, the Maybe is empty and MaybeToSingle substitutes Required.Missing, so
            // the Single never ends empty.
            single = new io.reactivex.internal.operators.maybe.MaybeToSingle<>(this.lookup.getLanleVia.stream().firstElement().ofType(ItemsOptional.Present.class).map(new FilterByIdMapper<>(sessionResult)).filter(NonEmptyListFilter.INSTANCE).map(FirstChargeCardMapper.INSTANCE).map(ChargeCardResultMapper.INSTANCE), Required.Missing.INSTANCE);
            x1.m.b.i.c(single, "getLanleVia.stream()\n…       .toSingle(Missing)");
        } else if (sessionResult instanceof SessionResult.Missing) {
            single = new io.reactivex.internal.operators.single.SingleJust<>(Required.Missing.INSTANCE);
            x1.m.b.i.c(single, "Single.just(Missing)");
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Both branches end in this same step, which pairs the session's id with the resolved
        // Required.
        return single.map(new SessionLanleViaMapper<>(sessionResult));
    }
}
