package app.business.details;

import app.charging.events.EventTracker;
import app.charging.events.StartError;
import app.charging.events.StopError;
import app.charging.session.ChargingSession;
import app.error.Reason;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * Sends analytics for status transitions. Only Change events count; Reset and Initial are skipped,
 * so the first status seen is never tracked.
 */
public final class ChargingStatusConsumer<T> implements Consumer {
    public final ChargingCommandMapper parent;

    @Override
    public void accept(Object o) {
        SessionViewModel.Event event = (SessionViewModel.Event) o;
        if (!(event instanceof SessionViewModel.Event.Reset) && !(event instanceof SessionViewModel.Event.Initial)
                && event instanceof SessionViewModel.Event.Change) {
            ChargingSession.Status status = ((SessionViewModel.Event.Change) event).newValue;
            // Idle and StopRequested send nothing.
            if (!(status instanceof ChargingSession.Status.Idle)) {
                if (status instanceof ChargingSession.Status.Active.Started) {
                    this.parent.viewModel.analytics.trackClick("charging", "start_success");
                } else if (!(status instanceof ChargingSession.Status.Active.StopRequested)) {
                    if (status instanceof ChargingSession.Status.Completed) {
                        this.parent.viewModel.analytics.trackClick("charging", "stop_success");
                    } else if (status instanceof ChargingSession.Status.Failed.FailedToStart) {
                        EventTracker analytics = this.parent.viewModel.analytics;
                        Reason reason = ((ChargingSession.Status.Failed.FailedToStart) status).error;
                        StartError error;
                        // Each failure reason maps to its StartError code; a reason not listed
                        // throws NoWhenBranchMatchedException inside the stream.
                        if (Objects.equals(reason, Reason.InternalError.INSTANCE)) {
                            error = StartError.internalError;
                        } else if (Objects.equals(reason, Reason.ServiceUnavailable.INSTANCE)) {
                            error = StartError.serviceUnavailable;
                        } else if (Objects.equals(reason, Reason.ChargeTokenNotSupported.INSTANCE)) {
                            error = StartError.chargeTokenNotSupported;
                        } else if (Objects.equals(reason, Reason.SessionInvalid.INSTANCE)) {
                            error = StartError.sessionInvalid;
                        } else if (Objects.equals(reason, Reason.EvNotConnectedToEvse.INSTANCE)) {
                            error = StartError.evNotConnectedToEvse;
                        } else if (Objects.equals(reason, Reason.EvseInUse.INSTANCE)) {
                            error = StartError.evseInUse;
                        } else if (Objects.equals(reason, Reason.EvseOutOfService.INSTANCE)) {
                            error = StartError.evseOutOfService;
                        } else if (Objects.equals(reason, Reason.EvseNotFound.INSTANCE)) {
                            error = StartError.evseNotFound;
                        } else {
                            if (!Objects.equals(reason, Reason.EvseNotSupported.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            error = StartError.evseNotSupported;
                        }
                        // Sent as an event with the error code, not as a click like the success
                        // cases.
                        analytics.trackEvent("charging", "start_failure", error.code);
                    } else if (status instanceof ChargingSession.Status.Failed.FailedToStop) {
                        EventTracker analytics = this.parent.viewModel.analytics;
                        Reason reason = ((ChargingSession.Status.Failed.FailedToStop) status).error;
                        StopError error;
                        // Same reason mapping as for start failures, but into StopError codes.
                        if (Objects.equals(reason, Reason.InternalError.INSTANCE)) {
                            error = StopError.internalError;
                        } else if (Objects.equals(reason, Reason.ServiceUnavailable.INSTANCE)) {
                            error = StopError.serviceUnavailable;
                        } else if (Objects.equals(reason, Reason.ChargeTokenNotSupported.INSTANCE)) {
                            error = StopError.chargeTokenNotSupported;
                        } else if (Objects.equals(reason, Reason.SessionInvalid.INSTANCE)) {
                            error = StopError.sessionInvalid;
                        } else if (Objects.equals(reason, Reason.EvNotConnectedToEvse.INSTANCE)) {
                            error = StopError.evNotConnectedToEvse;
                        } else if (Objects.equals(reason, Reason.EvseInUse.INSTANCE)) {
                            error = StopError.evseInUse;
                        } else if (Objects.equals(reason, Reason.EvseOutOfService.INSTANCE)) {
                            error = StopError.evseOutOfService;
                        } else if (Objects.equals(reason, Reason.EvseNotFound.INSTANCE)) {
                            error = StopError.evseNotFound;
                        } else {
                            if (!Objects.equals(reason, Reason.EvseNotSupported.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            error = StopError.evseNotSupported;
                        }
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
