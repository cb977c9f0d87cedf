/*
 * For each Evse, returns the presenter's start-charging actions mapped to an availability for that
 * Evse.
 */
package app.charging2;

import app.charging.session.Evse;
import io.reactivex.functions.Function;

public final class EvseSelectionFlatMapper<T, R> implements Function {
    public final ChargingPresenter presenter;

    public EvseSelectionFlatMapper(ChargingPresenter chargingPresenter) {
        this.presenter = chargingPresenter;
    }

    @Override
    public Object apply(Object obj) {
        Evse evse = (Evse) obj;
        // startWith emits Unavailable as soon as the stream is subscribed, before any action
        // arrives.
        return this.presenter.startChargingFlow.actions.map(new EvseToSelectionMapper<>(evse)).startWith(ChargingPresenter.EvseAvailability.Unavailable.INSTANCE);
    }
}
