/*
 * Maps a charging session status: Completed and Failed both give false, while Idle and Active
 * throw ActionInvoker.NoOpAction instead of returning.
 */
package app.session;

import app.account.ActionInvoker;
import app.charging.session.ChargingSession;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import x1.m.b.i;

public final class ChargeStatusMapper<T, R> implements Function {
    public static final ChargeStatusMapper INSTANCE = new ChargeStatusMapper();

    @Override
    public Object apply(Object obj) {
        ChargingSession.Status status2 = (ChargingSession.Status) obj;
        i.d(status2, "it");
        // A throw from a mapping function ends the surrounding RxJava chain with that error, so
        // the chain sees Idle or Active as a NoOpAction error.
        if (status2 instanceof ChargingSession.Status.Idle) {
            throw new ActionInvoker.NoOpAction();
        } else if (status2 instanceof ChargingSession.Status.Active) {
            throw new ActionInvoker.NoOpAction();
        } else if ((status2 instanceof ChargingSession.Status.Completed) || (status2 instanceof ChargingSession.Status.Failed)) {
            return Boolean.FALSE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
