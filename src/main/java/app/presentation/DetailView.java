/*
 * View contract that emits close, delete, edit and save clicks as Unit streams. It has three
 * render calls: a Progress for the banner, a session event for a dialog and a load result for a
 * sheet.
 */
package app.presentation;

import app.chargepoint.usecase.Loader;
import app.chargepoint.usecase.SessionStreamSource;
import app.common.state.Progress;
import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface DetailView extends BaseView, ContextHolder, Action {
    Observable<Unit> closeClicks();

    Observable<Unit> deleteClicks();

    Observable<Unit> editClicks();

    Observable<Unit> saveClicks();

    void showBanner(Progress progress);

    void showDialog(SessionStreamSource.SessionEvent sessionEvent);

    void showSheet(Loader.LoadResult loadResult);
}
