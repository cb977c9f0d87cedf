/*
 * Kotlin single-argument lambda that ignores the incoming Unit and emits Unit into the owning
 * VehicleListViewImpl's refreshRelay, so each invocation becomes one refresh signal.
 */
package app.charging.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelsClickAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final VehicleListViewImpl this$0;

    public ModelsClickAction(VehicleListViewImpl modelsPresenter) {
        super(1);
        this.this$0 = modelsPresenter;
    }

    @Override
    public Unit invoke(Unit unit) {
        x1.m.b.i.d(unit, "it");
        this.this$0.refreshRelay.accept(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
