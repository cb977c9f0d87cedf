/*
 * Folds charging statuses into session events and keeps the previous status, so that a change can
 * be reported as an old and new pair.
 */
package app.business.details;

import app.charging.session.ChargingSession;

import io.reactivex.functions.BiFunction;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ChargingStateReducer<T1, T2, R> implements BiFunction {
    /**
     * The reducer holds no state, so one shared instance serves every scan.
     */
    public static final ChargingStateReducer INSTANCE = new ChargingStateReducer<>();

    @Override
    public Object apply(Object o, Object o1) {
        SessionViewModel.Event msg = (SessionViewModel.Event) o;
        ChargingSession.Status status = (ChargingSession.Status) o1;
        // Trace: Reset with Idle gives Initial(Idle). Initial(Idle) with Idle keeps Initial(Idle).
        // Then Started gives Change(Idle, Started).
        if (msg instanceof SessionViewModel.Event.Reset) {
            msg = new SessionViewModel.Event.Initial(status);
        } else if (msg instanceof SessionViewModel.Event.Initial) {
            SessionViewModel.Event.Initial initial = (SessionViewModel.Event.Initial) msg;
            if (!Objects.equals(initial.value, status)) {
                msg = new SessionViewModel.Event.Change(initial.value, status);
            }
        } else {
            if (!(msg instanceof SessionViewModel.Event.Change)) {
                throw new NoWhenBranchMatchedException();
            }
            SessionViewModel.Event.Change change = (SessionViewModel.Event.Change) msg;
            msg = change;
            // When the status equals the last new value, the same Change is returned, so scan
            // emits it again. A different status moves newValue into the old slot, so Change(Idle,
            // Started) followed by Completed becomes Change(Started, Completed).
            if (!Objects.equals(change.newValue, status)) {
                msg = new SessionViewModel.Event.Change(change.newValue, status);
            }
        }
        return msg;
    }
}
