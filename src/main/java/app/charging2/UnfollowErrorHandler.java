/*
 * Consumer for the error path of an unfollow call. It needs the presenter only for its error
 * handler and the view only to reset the follow display.
 */
package app.charging2;

import app.error2.ErrorHandler;
import app.presentation.ProfileView;

import io.reactivex.functions.Consumer;

/**
 * A failed unfollow leaves the location followed: the view shows it again and the error is
 * reported.
 */
public final class UnfollowErrorHandler<T> implements Consumer<Throwable> {
    public final LocationDetailPresenter presenter;
    public final ProfileView view;

    public UnfollowErrorHandler(LocationDetailPresenter presenter, ProfileView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void accept(Throwable error) {
        // The view is reset before the error is passed on, so the follow display is restored even
        // if reporting throws.
        view.showFollowing();
        ErrorHandler.chooseFallback(presenter.errorHandler, error, null, null);
    }
}
