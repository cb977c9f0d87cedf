/*
 * Forwards charge point states to the charging presenter's containsVehicle consumer. Only Detailed
 * states are passed on.
 */
package app.charging2;

import app.charging.session.ChargePointState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailedStateConsumer extends Lambda<Unit> implements Function1<ChargePointState, Unit> {
    public final ChargingPresenter presenter;

    @Override
    public Unit invoke(ChargePointState chargePointState) {
        ChargePointState state = (ChargePointState) chargePointState;
        // Any other state is dropped silently, and Unit is returned either way.
        if (state instanceof ChargePointState.Detailed) {
            this.presenter.containsVehicle.accept((ChargePointState.Detailed) state);
        }
        return Unit.INSTANCE;
    }

    public DetailedStateConsumer(ChargingPresenter chargingPresenter) {
        super(1);
        this.presenter = chargingPresenter;
    }
}
