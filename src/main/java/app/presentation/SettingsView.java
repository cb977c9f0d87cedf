/*
 * Session-history contract. It has close, save and view streams, plus commands to clear content,
 * toggle the menu, and show a charges event or a summary state.
 */
package app.presentation;

import g.a.b.a.events.Action;
import g.a.b.a.events.ContextHolder;
import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryEvent;
import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState;

import io.reactivex.Observable;

import kotlin.Unit;

public interface SettingsView extends BaseView, ContextHolder, Action {
    void clearContent();

    Observable<Unit> closeEvents();

    Observable<Unit> saveEvents();

    void setMenuVisible(boolean visible);

    void showCharges(SessionHistoryEvent sessionHistoryEvent);

    void showSummary(SessionHistoryState sessionHistoryState);

    Observable<Unit> viewEvents();
}
