/*
 * View contract for a screen with a menu, a favourite toggle, follow state and an interval. Its
 * Observables report favourite, follow-state and interval changes plus UI and stop-follow events.
 * Its setters and dialog methods let a caller push state back, using the five FollowChoice values
 * for the follow state.
 */
package app.presentation;

import android.view.Menu;
import android.view.MenuItem;

import g.a.b.a.events.ContextProvider;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

public interface ProfileView extends BaseView, ContextProvider {
    void bindMenu(Menu menu);

    Observable<Boolean> favouriteChanges();

    Observable<FollowChoice> followerStateChanges();

    boolean handleMenuItem(MenuItem menuItem);

    Observable<Long> intervalChanges();

    void setFavourite(boolean z);

    void setFollowerState(FollowChoice followChoice);

    void showIntervalDialog();

    void showNotificationDialog();

    Observable<UiEvent> uiEvents();

    void setFavouriteDisplayed(boolean displayed);

    void showFollowing();

    void showNotFollowing();

    Observable<UiEvent> onStopFollowClick();

    public enum FollowChoice {
        YES,
        NO,
        WILL_FOLLOW,
        WILL_UN_FOLLOW,
        DOES_NOT_MAKE_SENSE
    }
}
