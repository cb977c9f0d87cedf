/*
 * Completion action that passes the stored session id to the pull consumer of its
 * PullVehicleWithDelay. It runs once the Completable it is attached to completes.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Action;

public final class PullVehicleOnComplete implements Action {
    public final PullVehicleWithDelay pullAction;
    public final SessionId vehicleId;

    @Override
    public final void run() throws Exception {
        // An exception from accept is rethrown from run, which makes the Completable fail instead
        // of complete.
        pullAction.pull.accept(vehicleId);
    }

    public PullVehicleOnComplete(PullVehicleWithDelay pullAction, SessionId vehicleId) {
        this.pullAction = pullAction;
        this.vehicleId = vehicleId;
    }
}
