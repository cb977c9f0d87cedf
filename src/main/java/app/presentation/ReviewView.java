/*
 * View contract that exposes cancel, confirm and submit clicks and refresh requests as Unit
 * streams, with no render calls of its own.
 */
package app.presentation;

import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface ReviewView extends BaseView, ContextHolder, Action {
    Observable<Unit> cancelClicks();

    Observable<Unit> confirmClicks();

    Observable<Unit> refreshRequests();

    Observable<Unit> submitClicks();
}
