/*
 * A callback for each stop state. It sets the control's phase and, when a stop fails, subscribes
 * to the matching error flow to show its message. Two public constructors take the same four
 * values from a ChargingPresenter or a StopSessionPresenter and pass them, with the view, to one
 * private constructor, so both presenters share this handling. Error subscriptions go into the
 * presenter's disposables rather than being kept here.
 */
package app.charging2;

import app.charging.flow.GenericErrorHandler;
import app.charging.flow.StopSessionErrorHandler;
import app.charging.flow.StopSessionMapper;
import app.charging.session.ChargePointState;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.disposables.CompositeDisposable;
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
    public final PlayerControls view;
    public final StopSessionErrorHandler stopNotPossibleFlow;
    public final GenericErrorHandler connectivityProblemFlow;
    /** The charge point of the session, if a detailed one was found. */
    public final BehaviorRelay<ChargePointState.Detailed> location;
    /** The presenter's stop disposables: the messages shown live until the presenter stops. */
    public final CompositeDisposable disposables;

    public StopChargingStateHandler(ChargingPresenter presenter, PlayerControls view) {
        // For a ChargingPresenter, its containsVehicle relay serves as the charge point source.
        this(view, presenter.stopNotPossibleFlow, presenter.connectivityProblemFlow, presenter.containsVehicle, presenter.stopDisposables);
    }

    public StopChargingStateHandler(StopSessionPresenter presenter, PlayerControls view) {
        // For a StopSessionPresenter, its locationRelay serves as the charge point source.
        this(view, presenter.stopNotPossibleFlow, presenter.connectivityProblemFlow, presenter.locationRelay, presenter.stopDisposables);
    }

    private StopChargingStateHandler(PlayerControls view, StopSessionErrorHandler stopNotPossibleFlow, GenericErrorHandler connectivityProblemFlow, BehaviorRelay<ChargePointState.Detailed> location, CompositeDisposable disposables) {
        super(1);
        this.view = view;
        this.stopNotPossibleFlow = stopNotPossibleFlow;
        this.connectivityProblemFlow = connectivityProblemFlow;
        this.location = location;
        this.disposables = disposables;
    }

    @Override
    public Unit invoke(StopSessionMapper.StopState state) {
        // InProgress and Stopping are handled alike: both show STOP_IN_PROGRESS.
        if (state instanceof StopSessionMapper.StopState.InProgress || state instanceof StopSessionMapper.StopState.Stopping) {
            this.view.setPhase(PlayerControls.Phase.STOP_IN_PROGRESS);
        } else if (state instanceof StopSessionMapper.StopState.NotPossible) {
            this.view.setPhase(PlayerControls.Phase.STOP);
            // getValue reads the relay's latest value at this moment. It is null when no detailed
            // charge point has arrived, and showStopFailure receives it as it is.
            Disposable shown = this.stopNotPossibleFlow.showStopFailure(this.view,
                    ((StopSessionMapper.StopState.NotPossible) state).getReason(),
                    this.location.getValue()).subscribe();
            // Clearing the shared CompositeDisposable ends the message subscription. If that
            // composite is already disposed, add disposes the new subscription at once.
            this.disposables.add(shown);
        } else if (state instanceof StopSessionMapper.StopState.ConnectivityProblem) {
            // A connectivity problem also restores STOP, so the user can try to stop again.
            this.view.setPhase(PlayerControls.Phase.STOP);
            Disposable shown = this.connectivityProblemFlow.showGenericError(this.view,
                    ((StopSessionMapper.StopState.ConnectivityProblem) state).getReason()).subscribe();
            this.disposables.add(shown);
        } else {
            // Any other StopState throws NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
