/*
 * Consumer for the result of an unfollow call. It maps the returned charge state to a follow
 * choice, stores that choice in the presenter's relay, then updates the view.
 */
package app.charging2;

import app.chargepoint.state.ChargeState;
import app.presentation.ProfileView;

import io.reactivex.functions.Consumer;

/**
 * Shows the follow state that stopping the notifications left: no longer followed unless the
 * location still reports a present subscription.
 */
public final class UnfollowResultHandler<T> implements Consumer<ChargeState> {
    public final LocationDetailPresenter presenter;
    public final ProfileView view;

    public UnfollowResultHandler(LocationDetailPresenter presenter, ProfileView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void accept(ChargeState state) {
        ProfileView.FollowChoice choice = LocationDetailPresenter.choiceOf(state);
        // The relay is fed before the view changes, so the presenter already holds the new choice
        // when the screen shows it.
        presenter.followerStateRelay.accept(choice);
        // Every choice other than YES shows not following.
        if (choice == ProfileView.FollowChoice.YES) {
            view.showFollowing();
        } else {
            view.showNotFollowing();
        }
    }
}
