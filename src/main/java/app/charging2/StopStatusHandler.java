/*
 * Maps an optional charging session status to a player-controls phase and applies it. A started
 * session shows the stop control and a stop request shows stop-in-progress. Idle, completed,
 * failed and absent sessions hide the controls.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import app.optional.Optional;
import app.presentation.PlayerControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopStatusHandler extends Lambda<Unit> implements Function1<Optional<? extends ChargingSession.Status>, Unit> {
    public final PlayerControls ui;

    public StopStatusHandler(PlayerControls playerControls) {
        super(1);
        this.ui = playerControls;
    }

    @Override
    public Unit invoke(Optional<? extends ChargingSession.Status> obj) {
        Optional result = (Optional) obj;
        final PlayerControls controls = this.ui;

        PlayerControls.Phase phase;
        if (result instanceof Optional.Some) {

            Object obj2 = ((Optional.Some) result).value;
            x1.m.b.i.c(obj2, "result.value");

            ChargingSession.Status param = (ChargingSession.Status) obj2;
            if (param instanceof ChargingSession.Status.Idle) {
                phase = PlayerControls.Phase.HIDDEN;

            } else if (param instanceof ChargingSession.Status.Active.Started) {

                phase = PlayerControls.Phase.STOP;
            } else if (param instanceof ChargingSession.Status.Active.StopRequested) {

                phase = PlayerControls.Phase.STOP_IN_PROGRESS;

            } else {
                // Any Status subtype not listed throws NoWhenBranchMatchedException, so a new
                // variant must be given a phase here.
                if (!(param instanceof ChargingSession.Status.Completed) && !(param instanceof ChargingSession.Status.Failed)) {

                    throw new kotlin.NoWhenBranchMatchedException();
                }
                phase = PlayerControls.Phase.HIDDEN;

            }
        } else if (result instanceof Optional.None) {

            phase = PlayerControls.Phase.HIDDEN;

        } else {
            // The same holds for an Optional that is neither Some nor None.
            throw new kotlin.NoWhenBranchMatchedException();
        }

        // The phase is set once at the end, so every path that does not throw updates the controls
        // exactly once.
        controls.setPhase(phase);
        return Unit.INSTANCE;
    }
}
