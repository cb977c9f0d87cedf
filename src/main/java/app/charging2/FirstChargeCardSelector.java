/*
 * Maps a UI event to an Evse taken from the charge point state the presenter holds at that moment;
 * the event is only passed to x1.m.b.i.d.
 */
package app.charging2;

import app.charging.session.ChargePointState;
import app.charging.session.Evse;
import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Function;

public final class FirstChargeCardSelector<T, R> implements Function {

    public final ChargingPresenter presenter;

    public FirstChargeCardSelector(ChargingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        x1.m.b.i.d((UiEvent) obj, "it");
        // The value is read at event time and cast to ChargePointState.Detailed. Its evse list
        // goes to x1.i.l.n, and the result is cast to Evse.
        Object state = presenter.containsVehicle.getValue();
        x1.m.b.i.b(state);
        return (Evse) x1.i.l.n(((ChargePointState.Detailed) state).getEvses());
    }
}
