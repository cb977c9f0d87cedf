/*
 * An RxJava flatMap step that maps each click to the following repository's getSession call for
 * the presenter's location, run on the worker scheduler with the result delivered on the UI
 * scheduler.
 */
package app.charging2;

import app.chargepoint.state.ChargeState;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Turns a stop-follow click into stopping the notifications of the presenter's location, on the
 * worker scheduler.
 */
public final class FollowStarter<T, R> implements Function<UiEvent, SingleSource<ChargeState>> {
    public final LocationDetailPresenter presenter;

    public FollowStarter(LocationDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SingleSource<ChargeState> apply(UiEvent click) {
        // The location id is read at each click from the presenter's shared locationId.
        Single<ChargeState> stopped = presenter.following.getSession(presenter.locationId.value);
        return stopped.subscribeOn(presenter.workerScheduler).observeOn(presenter.uiScheduler);
    }
}
