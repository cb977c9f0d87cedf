/*
 * Feeds charging session events into the view model's session relay as Optional values. Reset
 * clears it with None, and every Change pushes its new status. Initial pushes its status only when
 * it is Idle or Active; any other Initial status, and any other event type, leaves the relay
 * unchanged.
 */
package app.business.details;

import app.charging.session.ChargingSession;
import app.optional.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultDispatcher extends Lambda implements Function1 {
    public final SessionViewModel viewModel;

    public ResultDispatcher(SessionViewModel sessionViewModel) {
        super(1);
        this.viewModel = sessionViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        SessionViewModel.Event event = (SessionViewModel.Event) obj;
        if (event instanceof SessionViewModel.Event.Reset) {
            this.viewModel.sessionRelay.accept(Optional.None.INSTANCE);
        } else if (event instanceof SessionViewModel.Event.Initial) {
            ChargingSession.Status status2 = ((SessionViewModel.Event.Initial) event).value;
            // For example, an Initial event carrying Completed publishes nothing, so subscribers
            // keep the previous value, while a later Change to Completed is published.
            if ((status2 instanceof ChargingSession.Status.Idle) || (status2 instanceof ChargingSession.Status.Active)) {
                this.viewModel.sessionRelay.accept(new Optional.Some<>(status2));
            } else if (!(status2 instanceof ChargingSession.Status.Completed)) {
                boolean failed = status2 instanceof ChargingSession.Status.Failed;
            }
        } else if (event instanceof SessionViewModel.Event.Change) {
            ChargingSession.Status status22 = ((SessionViewModel.Event.Change) event).newValue;
            this.viewModel.sessionRelay.accept(new Optional.Some<>(status22));
        }
        return Unit.INSTANCE;
    }
}
