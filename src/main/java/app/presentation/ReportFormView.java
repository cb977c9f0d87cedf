/*
 * Session-filter contract. It emits FilterSession selections and shows details for the newest
 * filter together with a session list.
 */
package app.presentation;

import app.common.state.Session;
import g.a.b.a.events.Action;
import g.a.b.a.events.ContextHolder;
import app.ui.sessionhistory.FilterSession;

import io.reactivex.Observable;

import java.util.List;

public interface ReportFormView extends BaseView, ContextHolder, Action {
    Observable<FilterSession> itemSelections();

    void showDetails(FilterSession newest, List<Session> currentState);
}
