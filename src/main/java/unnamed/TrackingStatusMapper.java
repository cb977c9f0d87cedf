/*
 * RxJava mapper that turns a Required value into a player-controls phase for the charging screen.
 * Each kind calls ChargingPresenter.containsVehicle with mapper.owner.owner, the value and the
 * SessionStateMapper2 owner's location. It returns HIDDEN when that check is false.
 */
package unnamed;

import app.optional.Required;
import app.charging2.ChargingPresenter;
import app.charging2.SessionStateMapper2;
import app.presentation.PlayerControls;

import io.reactivex.functions.Function;

public final class TrackingStatusMapper<T, R> implements Function {
    public final int kind;
    public final Object owner;

    public TrackingStatusMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        PlayerControls.Phase hidden = PlayerControls.Phase.HIDDEN;
        Required required;
        SessionStateMapper2 mapper;
        switch (this.kind) {
            // The kind picks the phase returned when containsVehicle is true: 0 gives
            // START_IN_PROGRESS, 1 gives STOP and 2 gives STOP_IN_PROGRESS. Any other kind throws
            // a NullPointerException.
            case 0:
                required = (Required) value;
                mapper = (SessionStateMapper2) this.owner;
                return ChargingPresenter.containsVehicle(mapper.owner.owner, required, mapper.$location) ? PlayerControls.Phase.START_IN_PROGRESS : hidden;
            case 1:
                required = (Required) value;
                mapper = (SessionStateMapper2) this.owner;
                return ChargingPresenter.containsVehicle(mapper.owner.owner, required, mapper.$location) ? PlayerControls.Phase.STOP : hidden;
            case 2:
                required = (Required) value;
                mapper = (SessionStateMapper2) this.owner;
                return ChargingPresenter.containsVehicle(mapper.owner.owner, required, mapper.$location) ? PlayerControls.Phase.STOP_IN_PROGRESS : hidden;
            default:
                throw null;
        }
    }
}
