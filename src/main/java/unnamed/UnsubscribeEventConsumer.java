/*
 * Consumers for UI events, and index chooses the reaction. Index 1 sets the ProfileView target to
 * the will-unfollow state. Index 0 records an unsubscribe click from the charge point details view
 * through the analytics of the LocationDetailPresenter target.
 */
package unnamed;

import app.charging2.LocationDetailPresenter;
import app.presentation.ProfileView;

import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Consumer;

public final class UnsubscribeEventConsumer<T> implements Consumer {
    public final int index;
    public final Object target;

    @Override
    public final void accept(final Object o) {
        switch (this.index) {
            case 1: {
                // The event is only cast, so a value that is not a UiEvent fails with
                // ClassCastException before the view changes.
                final UiEvent uiEvent = (UiEvent)o;
                ((ProfileView)this.target).setFollowerState(ProfileView.FollowChoice.WILL_UN_FOLLOW);
                break;
            }
            case 0: {
                final UiEvent uiEvent = (UiEvent)o;
                ((LocationDetailPresenter)this.target).analytics.trackClick("notifications", "unsubscribe_from_notifications_from_cp_details_view");
                break;
            }
            default:
                // Any other index throws a NullPointerException from throw null.
                throw null;
        }
    }

    public UnsubscribeEventConsumer(final int index, final Object target) {
        this.index = index;
        this.target = target;
    }
}
