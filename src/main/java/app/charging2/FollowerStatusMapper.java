/*
 * Turns a follower state into a Maybe. YES or NO go through a login and permission check before
 * the state is emitted. DOES_NOT_MAKE_SENSE shows a notice that notifications are unsupported, and
 * any other value passes straight through.
 */
package app.charging2;

import app.presentation.ProfileView;
import io.reactivex.functions.Function;

public final class FollowerStatusMapper<T, R> implements Function {
    public final FollowerStatusFlatMapper owner;

    public FollowerStatusMapper(FollowerStatusFlatMapper followerStatusFlatMapper) {
        this.owner = followerStatusFlatMapper;
    }

    @Override
    public Object apply(Object o) {
        ProfileView.FollowChoice followChoice = (ProfileView.FollowChoice) o;
        x1.m.b.i.d(followChoice, "isFollower");
        if (followChoice == ProfileView.FollowChoice.NO || followChoice == ProfileView.FollowChoice.YES) {
            io.reactivex.Single<Boolean> loggedIn = this.owner.presenter.isLoggedInUseCase.stream().firstOrError();
            // The value survives only when LoggedInPredicate accepts the check's result. The map
            // then puts back the original choice, and FollowStateConsumer runs on the UI
            // scheduler.
            return loggedIn.observeOn(this.owner.presenter.uiScheduler).flatMap(new NotificationPermissionCheck<>(this, loggedIn)).filter(LoggedInPredicate.instance).map(new ConstantValueMapper<>(followChoice)).observeOn(this.owner.presenter.uiScheduler).doOnSuccess(new FollowStateConsumer<>(this));
        } else if (followChoice == ProfileView.FollowChoice.DOES_NOT_MAKE_SENSE) {
            // The choice is emitted unchanged, after the notice is shown on the UI scheduler.
            return io.reactivex.Maybe.just(followChoice).observeOn(this.owner.presenter.uiScheduler).doOnSuccess(new NotificationUnsupportedConsumer<>(this));
        } else {
            return io.reactivex.Maybe.just(followChoice);
        }
    }
}
