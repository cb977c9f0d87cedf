/*
 * An RxJava flatMap step that passes the login flag on unchanged as a Single and records one
 * analytics click when the flag is true.
 */
package app.charging2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The login state after the login prompt: a completed login is tracked and lets the follow choice
 * go on; otherwise the choice stops there.
 */
public final class EventToStateMapper<T, R> implements Function<Boolean, SingleSource<Boolean>> {
    public final NotificationPermissionCheck check;

    public EventToStateMapper(NotificationPermissionCheck check) {
        this.check = check;
    }

    @Override
    public SingleSource<Boolean> apply(Boolean loggedIn) {
        // A false flag is not tracked but is still emitted as false, so any stop happens in the
        // steps after this one.
        if (loggedIn) {
            check.parent.owner.presenter.analytics.trackClick("notifications", "logged_in_for_notifications_from_cp_details_view");
        }
        return Single.just(loggedIn);
    }
}
