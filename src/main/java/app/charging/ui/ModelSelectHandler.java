/*
 * Kotlin lambda of arity one, as super(1) declares. It ignores its Unit argument and pushes the
 * captured Model into the owning VehicleListViewImpl's modelRelay, so every invocation emits that
 * same model again.
 */
package app.charging.ui;

import app.charging.session.Model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelSelectHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Model $model;
    public final VehicleListViewImpl this$0;

    public ModelSelectHandler(VehicleListViewImpl modelsPresenter, Model model) {
        super(1);
        this.this$0 = modelsPresenter;
        this.$model = model;
    }

    @Override
    public Unit invoke(Unit unit) {
        x1.m.b.i.d(unit, "it");
        this.this$0.modelRelay.accept(this.$model);
        return Unit.INSTANCE;
    }
}
