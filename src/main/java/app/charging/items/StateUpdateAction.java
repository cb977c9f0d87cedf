/*
 * Callback for the auto-charge filter row. It takes the new state from the pair's first value,
 * stores it as isActive on the holder's shared auto-charge filter, and emits that same filter
 * object on its relay. The pair's name is ignored.
 */
package app.charging.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateAction extends Lambda<Unit> implements Function1<kotlin.Pair<? extends Boolean, ? extends String>, Unit> {

    @Override
    public Unit invoke(kotlin.Pair<? extends Boolean, ? extends String> pair) {
        x1.m.b.i.d(pair, "pair");
        this.holder.getFilterAutoCharge().isActive = (Boolean) pair.getFirst();
        this.holder.getAutoChargeFilterRelay().accept(this.holder.getFilterAutoCharge());
        return Unit.INSTANCE;
    }

    public final SessionTypeFilterItem holder;

    public StateUpdateAction(SessionTypeFilterItem holder) {
        super(1);
        this.holder = holder;
    }
}
