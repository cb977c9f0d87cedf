package app.session;

import app.time.duration.SessionId;

/**
 * Runs the owning PullVehicleWithDelay's pull consumer with the stored vehicleId.
 */
public final class PullVehicleOnComplete implements v1.c.h0.a {
    public final PullVehicleWithDelay pullAction;
    public final SessionId vehicleId;

    @Override
    public final void run() throws Exception {
        pullAction.pull.accept(vehicleId);
    }

    public PullVehicleOnComplete(PullVehicleWithDelay pullAction, SessionId vehicleId) {
        this.pullAction = pullAction;
        this.vehicleId = vehicleId;
    }
}
