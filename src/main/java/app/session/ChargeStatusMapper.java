package app.session;

import app.account.ActionInvoker;
import app.charging.session.ChargingSession;
import v1.c.h0.k;
import kotlin.NoWhenBranchMatchedException;
import x1.m.b.i;

/**
 * Maps a finished session to false; Idle and Active abort with NoOpAction.
 */
public final class ChargeStatusMapper<T, R> implements k {
    public static final ChargeStatusMapper INSTANCE = new ChargeStatusMapper();

    @Override
    public Object apply(Object obj) {
        ChargingSession.Status2 status2 = (ChargingSession.Status2) obj;
        i.d(status2, "it");
        if (status2 instanceof ChargingSession.Status2.Idle) {
            // Throwing signals that no action applies while the session is idle or still running.
            throw new ActionInvoker.NoOpAction();
        } else if (status2 instanceof ChargingSession.Status2.Active) {
            throw new ActionInvoker.NoOpAction();
        } else if ((status2 instanceof ChargingSession.Status2.Completed) || (status2 instanceof ChargingSession.Status2.Failed)) {
            return Boolean.FALSE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
