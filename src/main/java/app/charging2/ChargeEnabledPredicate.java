/*
 * Decides whether a UI event passes. The result is true only when the presenter's containsVehicle
 * holds a value with a non-empty evse list and the player controls are not in START_IN_PROGRESS.
 */
package app.charging2;

import app.charging.session.ChargePointState;
import app.presentation.PlayerControls;
import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Predicate;

public final class ChargeEnabledPredicate<T> implements Predicate {

    public final ChargingPresenter presenter;
    public final PlayerControls state;

    public ChargeEnabledPredicate(ChargingPresenter presenter, PlayerControls state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public final boolean test(Object obj) {
        x1.m.b.i.d((UiEvent) obj, "it");
        // The event itself is not inspected; only this shared state decides the result.
        boolean hasValue = this.presenter.containsVehicle.hasValue();
        boolean notStarting = true;
        boolean hasEvses;
        if (hasValue) {
            Object value = this.presenter.containsVehicle.getValue();
            x1.m.b.i.b(value);
            // The held value is treated as ChargePointState.Detailed. An empty evse list falls
            // through to the false path below.
            if (!((ChargePointState.Detailed) value).getEvses().isEmpty()) {
                hasEvses = true;
                // When evses are present, START_IN_PROGRESS is the only phase that makes the
                // result false.
                if (this.state.getState() == PlayerControls.Phase.START_IN_PROGRESS) {
                    notStarting = false;
                }

                if (!(hasEvses && notStarting)) {
                    notStarting = false;
                }

                return notStarting;

            }
        }

        // Reached when containsVehicle holds nothing or its evse list is empty. Because hasEvses
        // is false, the result is false whatever the phase; for example, no value in any other
        // phase still gives false.
        hasEvses = false;
        if (this.state.getState() == PlayerControls.Phase.START_IN_PROGRESS) {
            notStarting = false;
        }

        if (!(hasEvses && notStarting)) {
            notStarting = false;
        }

        return notStarting;
    }

}
