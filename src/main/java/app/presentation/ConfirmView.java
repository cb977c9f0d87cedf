/*
 * Dialog view contract that emits back, cancel, close, ok and reload events as Unit streams.
 * Callers push a Loader.LoadResult into showDetails and can hide the spinner or dismiss the
 * dialog.
 */
package app.presentation;

import app.chargepoint.usecase.Loader;
import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface ConfirmView extends BaseView, ContextHolder, Action {
    Observable<Unit> backEvents();

    Observable<Unit> cancelEvents();

    Observable<Unit> closeEvents();

    void dismissDialog();

    void hideSpinner();

    Observable<Unit> okEvents();

    Observable<Unit> reloadEvents();

    void showDetails(Loader.LoadResult loadResult);
}
