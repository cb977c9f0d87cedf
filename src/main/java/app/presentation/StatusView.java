/*
 * View contract built around ObreNexViewModel.AccessStep. Callers set the current step, and the
 * view emits step changes, step events and refresh requests.
 */
package app.presentation;

import app.obrenex.ObreNexViewModel;
import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface StatusView extends BaseView, ContextHolder, Action {
    void setStatus(ObreNexViewModel.AccessStep accessStep);

    Observable<Unit> refreshRequests();

    Observable<ObreNexViewModel.AccessStep> statusChanges();

    Observable<ObreNexViewModel.AccessStep> statusEvents();
}
