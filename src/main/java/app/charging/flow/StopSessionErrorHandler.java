/*
 * Reports a failed stop and shows the matching message. Each Fault is first turned into a
 * SessionError code and logged as a charging stop_failure event. The view then shows a retry
 * prompt or a plain message, depending on whether the location belongs to the own operator, or a
 * choice prompt for server faults. The returned Completable finishes on the first UI event from
 * that prompt.
 */
package app.charging.flow;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

import app.charging.events.EventTracker;
import app.charging.events.SessionError;
import app.presentation.PlayerControls;
import app.error.Fault;
import app.charging.session.ChargePointState;

import io.reactivex.Observable;

import io.reactivex.Completable;
import x1.m.b.i;

public final class StopSessionErrorHandler {
    public final EventTracker analytics;

    public StopSessionErrorHandler(EventTracker eventTracker) {
        i.d(eventTracker, "analytics");
        this.analytics = eventTracker;
    }

    public final Completable showStopFailure(PlayerControls playerControls, Fault fault, ChargePointState.Detailed detailed) {
        i.d(playerControls, "view");
        i.d(fault, "reason");
        SessionError sessionError;
        // Timeout becomes sessionNotFound, Network becomes sessionAlreadyStopped and Server
        // becomes sessionIsNotOwnedByUser. Any other fault throws before anything is logged.
        if (i.a(fault, Fault.Timeout.INSTANCE)) {
            sessionError = SessionError.sessionNotFound;
        } else if (i.a(fault, Fault.Network.INSTANCE)) {
            sessionError = SessionError.sessionAlreadyStopped;
        } else if (i.a(fault, Fault.Server.INSTANCE)) {
            sessionError = SessionError.sessionIsNotOwnedByUser;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        this.analytics.trackEvent("charging", "stop_failure", sessionError.code);
        Observable<UiEvent> observable;
        // A null location counts as not the own operator, so it falls back to the plain message
        // variants.
        boolean isOwnOperator = detailed != null ? detailed.isOwnOperator() : false;
        if (fault instanceof Fault.Timeout) {
            observable = isOwnOperator ? playerControls.observeRetry(R.string.error_session_not_found_tnm) : playerControls.observeMessage(R.string.error_session_not_found);
        } else if (fault instanceof Fault.Network) {
            observable = isOwnOperator ? playerControls.observeRetry(R.string.error_session_already_stopped_tnm) : playerControls.observeMessage(R.string.error_session_already_stopped);
        } else if (fault instanceof Fault.Server) {
            // Server faults ignore isOwnOperator and always use the choice prompt.
            observable = playerControls.observeChoice(R.string.error_session_not_owned_by_user);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        Completable completable = observable.firstElement().ignoreElement();
        i.c(completable, "when (reason) {\n        \u2026         .ignoreElement()");
        return completable;
    }
}
