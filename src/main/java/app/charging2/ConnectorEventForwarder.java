/*
 * Callback that passes only detailed charge point states on to the presenter's connectorRelay.
 * Unknown, None or any other state is dropped, and each call still returns Unit.
 */
package app.charging2;

import app.charging.session.ChargePointState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectorEventForwarder extends Lambda<Unit> implements Function1<ChargePointState, Unit> {
    /**
     * The presenter whose connectorRelay receives each detailed state.
     */
    public final LocationDetailPresenter2 presenter;

    public ConnectorEventForwarder(LocationDetailPresenter2 locationDetailPresenter) {
        super(1);
        this.presenter = locationDetailPresenter;
    }

    @Override
    public Unit invoke(ChargePointState chargePointState) {
        if (chargePointState instanceof ChargePointState.Detailed) {
            ((g.j.b.b) this.presenter.connectorRelay).accept(chargePointState);
        }
        return Unit.INSTANCE;
    }
}
