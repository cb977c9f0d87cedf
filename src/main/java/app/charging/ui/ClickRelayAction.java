/*
 * Ignores its Unit argument and pushes Unit into refreshRelay of the captured VehicleListViewImpl,
 * then returns Unit, so each call triggers exactly one refresh emission.
 */
package app.charging.ui;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ClickRelayAction extends Lambda<Unit> implements Function1<Unit, Unit> {

    public final VehicleListViewImpl presenter;

    @Override
    public Unit invoke(Unit object) {
        i.d((Unit) object, "it");
        PublishRelay<Unit> relay = this.presenter.refreshRelay;
        Unit unit = Unit.INSTANCE;
        relay.accept(unit);
        return unit;
    }

    public ClickRelayAction(VehicleListViewImpl modelsPresenter) {
        super(1);
        this.presenter = modelsPresenter;
    }

}
