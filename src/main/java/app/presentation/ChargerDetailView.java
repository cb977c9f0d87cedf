/*
 * Screen contract a presenter drives. It has loading and empty-state toggles, two toolbar flags,
 * snackbar and refresh commands, a view-model getter, a one-shot back-press Single and a stream of
 * selection events.
 */
package app.presentation;

import app.subscription.countries.PermissionAction;

import g.i.a.b.t.e.a;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ChargerDetailView extends BaseView {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    io.reactivex.Single<Unit> backPressed();

    void setToolbarState(boolean first, boolean second);

    void showSnackbar(a value);

    void refresh();

    PermissionAction getViewModel();

    Observable<a> selectionEvents();
}
