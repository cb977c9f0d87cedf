/*
 * Maps a start-charging action to an EVSE availability. Proceed becomes Possible carrying the
 * captured Evse, and Abort becomes Unknown.
 */
package app.charging2;

import app.alarm.StartSessionPresenter.StartCharging;
import app.charging.session.Evse;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class EvseToSelectionMapper<T, R> implements Function {
    /**
     * The Evse fixed at construction and placed in each Possible result.
     */
    public final Evse evse;

    public EvseToSelectionMapper(Evse evse) {
        this.evse = evse;
    }

    @Override
    public Object apply(Object obj) {
        StartCharging startChargingAction = (StartCharging) obj;
        if (Intrinsics.areEqual(startChargingAction, StartCharging.Proceed.INSTANCE)) {
            return new ChargingPresenter.EvseAvailability.Possible(this.evse);
        } else if (Intrinsics.areEqual(startChargingAction, StartCharging.Abort.INSTANCE)) {
            return ChargingPresenter.EvseAvailability.Unknown.INSTANCE;
        } else {
            // Any other action throws, and inside an Rx map that errors and ends the stream.
            throw new NoWhenBranchMatchedException();
        }
    }
}
