/*
 * A callback for each EvseAvailability of a tapped charge point. It sets the control's phase and,
 * when a start is possible, opens the evse through the router. The subtypes are matched with
 * instanceof, and any other value throws NoWhenBranchMatchedException, the same way an exhaustive
 * Kotlin when over a sealed type does.
 */
package app.charging2;

import app.charging.LocationSessionControlRouter;
import app.presentation.PlayerControls;
import app.time.duration.EvseId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Follows the start check for a tapped charge point: while it runs the start control shows
 * progress, a possible start opens the evse screen, and an aborted check offers start again.
 */
public final class StopChargingHandler extends Lambda<Unit> implements Function1<ChargingPresenter.EvseAvailability, Unit> {
    public final ChargingPresenter presenter;
    public final PlayerControls view;
    public final LocationSessionControlRouter router;

    public StopChargingHandler(ChargingPresenter presenter, PlayerControls view, LocationSessionControlRouter router) {
        super(1);
        this.presenter = presenter;
        this.view = view;
        this.router = router;
    }

    @Override
    public Unit invoke(ChargingPresenter.EvseAvailability availability) {
        if (availability instanceof ChargingPresenter.EvseAvailability.Possible) {
            // START is set before openEvse is called, so the control has left START_IN_PROGRESS
            // even if routing throws.
            this.view.setPhase(PlayerControls.Phase.START);
            String evseId = ((ChargingPresenter.EvseAvailability.Possible) availability).getEvse().getEvseId();
            // The evse id string is wrapped in EvseId and sent together with the presenter's
            // startLabel.
            this.router.openEvse(new EvseId(evseId), this.presenter.startLabel);
        } else if (availability instanceof ChargingPresenter.EvseAvailability.Unavailable) {
            // Emitted first for every tap, before the check answers; repeat taps are filtered out
            // while the control shows START_IN_PROGRESS.
            this.view.setPhase(PlayerControls.Phase.START_IN_PROGRESS);
        } else if (availability instanceof ChargingPresenter.EvseAvailability.Unknown) {
            // Unknown also restores START but does not route, so the user can tap again.
            this.view.setPhase(PlayerControls.Phase.START);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
