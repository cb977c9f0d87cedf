/*
 * Sends charging analytics for session events. Only Change events count, and the new status
 * decides what is tracked on the view model's analytics. Successful starts and completions are
 * tracked as clicks, while start and stop failures are tracked as events that carry the
 * SessionError code mapped from the failure reason. Idle and StopRequested statuses, Reset and
 * Initial events, and any status not tested here send nothing.
 */
package app.business.details;

import app.charging.events.EventTracker;
import app.charging.events.SessionError;
import app.charging.session.ChargingSession;
import app.error.Reason;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ChargingStatusConsumer<T> implements Consumer {
    public final ChargingCommandMapper parent;

    @Override
    public void accept(Object o) {
        SessionViewModel.Event event = (SessionViewModel.Event) o;
        // Reset and Initial are ruled out first, so only a Change reaches the status checks. The
        // first status of a session arrives as Initial and never sends analytics.
        if (!(event instanceof SessionViewModel.Event.Reset) && !(event instanceof SessionViewModel.Event.Initial)
                && event instanceof SessionViewModel.Event.Change) {
            ChargingSession.Status status = ((SessionViewModel.Event.Change) event).newValue;
            // An Idle new status falls through without tracking anything.
            if (!(status instanceof ChargingSession.Status.Idle)) {
                // Started records a start_success click under the charging category.
                if (status instanceof ChargingSession.Status.Active.Started) {
                    this.parent.viewModel.analytics.trackClick("charging", "start_success");
                } else if (!(status instanceof ChargingSession.Status.Active.StopRequested)) {
                    // A StopRequested status is skipped by the check above. Completed records a
                    // stop_success click, while the failure branches below record events with a
                    // code rather than clicks.
                    if (status instanceof ChargingSession.Status.Completed) {
                        this.parent.viewModel.analytics.trackClick("charging", "stop_success");
                    } else if (status instanceof ChargingSession.Status.Failed.FailedToStart) {
                        EventTracker analytics = this.parent.viewModel.analytics;
                        // The failure reason comes from the FailedToStart status itself, and each
                        // reason is compared by equals against the known singletons.
                        Reason reason = ((ChargingSession.Status.Failed.FailedToStart) status).getError();
                        SessionError error;
                        // Each failure reason maps to its SessionError code; a reason not listed
                        // throws NoWhenBranchMatchedException inside the stream.
                        if (Objects.equals(reason, Reason.Offline.INSTANCE)) {
                            error = SessionError.internalError;
                        } else if (Objects.equals(reason, Reason.Busy.INSTANCE)) {
                            error = SessionError.serviceUnavailable;
                        } else if (Objects.equals(reason, Reason.Denied.INSTANCE)) {
                            error = SessionError.chargeTokenNotSupported;
                        } else if (Objects.equals(reason, Reason.Invalid.INSTANCE)) {
                            error = SessionError.sessionInvalid;
                        } else if (Objects.equals(reason, Reason.Expired.INSTANCE)) {
                            error = SessionError.evNotConnectedToEvse;
                        } else if (Objects.equals(reason, Reason.Cancelled.INSTANCE)) {
                            error = SessionError.evseInUse;
                        } else if (Objects.equals(reason, Reason.Unsupported.INSTANCE)) {
                            error = SessionError.evseOutOfService;
                        } else if (Objects.equals(reason, Reason.Closed.INSTANCE)) {
                            error = SessionError.evseNotFound;
                        } else {
                            if (!Objects.equals(reason, Reason.Missing.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            error = SessionError.evseNotSupported;
                        }
                        // Example: a start failure with Reason.Busy is sent as a start_failure
                        // event with the serviceUnavailable code, and Reason.Missing is sent with
                        // the evseNotSupported code.
                        analytics.trackEvent("charging", "start_failure", error.code);
                    } else if (status instanceof ChargingSession.Status.Failed.FailedToStop) {
                        EventTracker analytics = this.parent.viewModel.analytics;
                        // The stop failure carries its own reason, which is read the same way as
                        // for a start failure.
                        Reason reason = ((ChargingSession.Status.Failed.FailedToStop) status).getError();
                        SessionError error;
                        // Same reason mapping as for start failures, but into the same codes.
                        if (Objects.equals(reason, Reason.Offline.INSTANCE)) {
                            error = SessionError.internalError;
                        } else if (Objects.equals(reason, Reason.Busy.INSTANCE)) {
                            error = SessionError.serviceUnavailable;
                        } else if (Objects.equals(reason, Reason.Denied.INSTANCE)) {
                            error = SessionError.chargeTokenNotSupported;
                        } else if (Objects.equals(reason, Reason.Invalid.INSTANCE)) {
                            error = SessionError.sessionInvalid;
                        } else if (Objects.equals(reason, Reason.Expired.INSTANCE)) {
                            error = SessionError.evNotConnectedToEvse;
                        } else if (Objects.equals(reason, Reason.Cancelled.INSTANCE)) {
                            error = SessionError.evseInUse;
                        } else if (Objects.equals(reason, Reason.Unsupported.INSTANCE)) {
                            error = SessionError.evseOutOfService;
                        } else if (Objects.equals(reason, Reason.Closed.INSTANCE)) {
                            error = SessionError.evseNotFound;
                        } else {
                            if (!Objects.equals(reason, Reason.Missing.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            error = SessionError.evseNotSupported;
                        }
                        // Example: a stop failure with Reason.Closed is sent as a stop_failure
                        // event with the evseNotFound code. A reason outside the listed nine
                        // throws inside the stream.
                        analytics.trackEvent("charging", "stop_failure", error.code);
                    }
                }
            }
        }
    }

    public ChargingStatusConsumer(ChargingCommandMapper parent) {
        this.parent = parent;
    }
}
