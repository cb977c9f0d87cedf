/*
 * View contract that emits item clicks, scroll and search events, tab indexes and settled
 * sessions. Callers can show a SessionsOutcome page, forward a selected MenuItem or collapse it.
 */
package app.presentation;

import android.view.MenuItem;

import app.charging.model.SessionsOutcome;
import app.charging.session.SettledSession;
import app.presentation.events.Action;
import io.reactivex.Observable;

public interface MenuView extends BaseView, Action {
    Observable<Object> itemClicks();

    Observable<SettledSession> lists();

    void onMenuItemSelected(MenuItem menuItem);

    Observable<Object> scrollEvents();

    Observable<Object> searchEvents();

    void showPage(SessionsOutcome sessionsOutcome);

    Observable<Integer> tabSelections();

    void collapse();
}
