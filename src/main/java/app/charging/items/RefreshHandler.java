package app.charging.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshHandler extends x1.m.b.j<Unit> implements Function1<Object, Unit> {
    public final VehicleActionsViewModel owner;
    
    public RefreshHandler(final VehicleActionsViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(final Object o) {
        ((VehicleActionsViewModel.VehicleActionEvents) null).tokenSelections.accept(this.owner.events);
        return Unit.INSTANCE;
    }
}
