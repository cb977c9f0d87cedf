/*
 * View contract driven by ChargePointViewModel types. It emits expand, long and refresh clicks
 * plus access-preference selections, and accepts states for selecting a record, showing detail and
 * showing a record.
 */
package app.presentation;

import app.home.chargepoint.viewmodel.ChargePointViewModel;
import app.presentation.events.Action;
import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;
import kotlin.Unit;

public interface CardView3 extends BaseView, ContextHolder, Action {
    Observable<Unit> expandClicks();

    Observable<Unit> longClicks();

    Observable<Unit> refreshClicks();

    Observable<ChargePointViewModel.AccessPreferenceState> selectionEvents();

    void selectRecord(ChargePointViewModel.AccessPreferenceState accessPreferenceState);

    void showDetail(ChargePointViewModel.SerialState serialState);

    void showRecord(ChargePointViewModel.ViewState viewState);
}
