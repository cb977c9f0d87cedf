package app.charging2;

import app.charging.flow.StopSessionMapper;
import app.presentation.PlayerControls;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the progress of a stop request on the control; a refused stop or a connectivity problem
 * offers stop again and shows its message, which lives until the presenter stops.
 */
public final class StopChargingStateHandler extends Lambda<Unit> implements Function1<StopSessionMapper.StopState, Unit> {
    public final ChargingPresenter presenter;
    public final PlayerControls view;

    public StopChargingStateHandler(ChargingPresenter presenter, PlayerControls view) {
        super(1);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public Unit invoke(StopSessionMapper.StopState state) {
        if (state instanceof StopSessionMapper.StopState.InProgress || state instanceof StopSessionMapper.StopState.Stopping) {
            this.view.setPhase(PlayerControls.Phase.STOP_IN_PROGRESS);
        } else if (state instanceof StopSessionMapper.StopState.NotPossible) {
            this.view.setPhase(PlayerControls.Phase.STOP);
            Disposable shown = this.presenter.stopNotPossibleFlow.showStopFailure(this.view,
                    ((StopSessionMapper.StopState.NotPossible) state).getReason(),
                    this.presenter.containsVehicle.getValue()).subscribe();
            this.presenter.stopDisposables.add(shown);
        } else if (state instanceof StopSessionMapper.StopState.ConnectivityProblem) {
            this.view.setPhase(PlayerControls.Phase.STOP);
            Disposable shown = this.presenter.connectivityProblemFlow.showGenericError(this.view,
                    ((StopSessionMapper.StopState.ConnectivityProblem) state).getReason()).subscribe();
            this.presenter.stopDisposables.add(shown);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
