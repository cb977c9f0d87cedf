package app.charging.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateAction extends x1.m.b.j<Unit> implements Function1<x1.c<? extends Boolean, ? extends String>, Unit> {

    @Override
    public Unit invoke(x1.c<? extends Boolean, ? extends String> pair) {
        x1.m.b.i.d(pair, "pair");
        // Only pair.a is used. The filter is updated before it is pushed, so subscribers see the
        // new isActive value.
        this.holder.autoChargeFilter.isActive = (Boolean) pair.a;
        this.holder.autoChargeFilterRelay.accept(this.holder.autoChargeFilter);
        return Unit.INSTANCE;
    }

    public final SessionTypeFilterItem holder;

    public StateUpdateAction(SessionTypeFilterItem holder) {
        super(1);
        this.holder = holder;
    }
}
