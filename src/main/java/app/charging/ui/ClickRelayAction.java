package app.charging.ui;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;
import x1.m.b.j;

/**
 * Triggers a refresh by emitting Unit to the presenter's refresh relay.
 */
public final class ClickRelayAction extends j<Unit> implements Function1<Unit, Unit> {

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
