/*
 * For each follow choice, reads the presenter's follower state once and passes it to
 * FollowerStatusMapper, which decides the next step. It carries the presenter, the charge event
 * source and the profile view so the later steps can reach them.
 */
package app.charging2;

import app.charging.ChargeEventSource;
import app.presentation.ProfileView;
import io.reactivex.functions.Function;

public final class FollowerStatusFlatMapper<T, R> implements Function {
    public final LocationDetailPresenter presenter;
    public final ChargeEventSource chargeEventSource;
    public final ProfileView followerSource;

    public FollowerStatusFlatMapper(LocationDetailPresenter locationDetailPresenter, ChargeEventSource chargeEventSource, ProfileView profileView) {
        this.presenter = locationDetailPresenter;
        this.chargeEventSource = chargeEventSource;
        this.followerSource = profileView;
    }

    @Override
    public Object apply(Object o) {
        ProfileView.FollowChoice followChoice = (ProfileView.FollowChoice) o;
        x1.m.b.i.d(followChoice, "it");
        // take(1) limits this to a single follower state per choice, and the read is subscribed on
        // the worker scheduler.
        return this.presenter.followerStateRelay.take(1).subscribeOn(this.presenter.workerScheduler).flatMapMaybe(new FollowerStatusMapper<>(this));
    }
}
