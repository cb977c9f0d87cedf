/*
 * Presenter that, once a ChargerDetailView attaches, requests a permission off the UI thread,
 * checks the result and hands a boolean to PermissionResultHandler on the UI scheduler. The
 * request stream also watches the view's back presses. Its subscription sits in
 * viewAliveDisposables, so detaching the view cancels it.
 */
package app.vehicle.filter;

import app.account.PermissionChecker;
import app.account.PermissionObtainer;
import app.charging2.ViewContract;
import app.presentation.ChargerDetailView;

import io.reactivex.disposables.Disposable;

public final class BarcodePresenter extends BasePresenter implements ViewContract {
    public final PermissionChecker checkPermission;
    public final PermissionObtainer obtainPermission;
    public final io.reactivex.Scheduler ui;
    public final io.reactivex.Scheduler worker;

    public BarcodePresenter(PermissionChecker checkPermission, PermissionObtainer obtainPermission, io.reactivex.Scheduler worker, io.reactivex.Scheduler ui) {
        x1.m.b.i.d(checkPermission, "checkPermission");
        x1.m.b.i.d(obtainPermission, "obtainPermission");
        x1.m.b.i.d(worker, "worker");
        x1.m.b.i.d(ui, "ui");
        this.checkPermission = checkPermission;
        this.obtainPermission = obtainPermission;
        this.worker = worker;
        this.ui = ui;
    }

    @Override
    public void attachView(app.presentation.BaseView o) {
        ChargerDetailView chargerDetailView = (ChargerDetailView) o;
        x1.m.b.i.d(chargerDetailView, "view");
        super.attachView(chargerDetailView);
        // The order of steps matters. obtain runs on the worker scheduler, and KeyMapper turns the
        // emitted key into checkPermission.check(key, true). observeOn(ui) then lets the handler
        // touch the view on the UI scheduler.
        io.reactivex.Single single = this.obtainPermission.obtain(3, chargerDetailView.getViewModel(), chargerDetailView.backPressed().subscribeOn(this.ui)).subscribeOn(this.worker).flatMap(new KeyMapper<>(this)).observeOn(this.ui);
        x1.m.b.i.c(single, "obtainPermission.invoke(\u2026           .observeOn(ui)");
        Disposable disposable = v1.c.n0.a.f(single, new PermissionResultHandler(this), null, 2);
        io.reactivex.disposables.CompositeDisposable whileViewAlive = this.viewAliveDisposables;
        x1.m.b.i.c(whileViewAlive, "whileViewAlive");
        v1.c.l0.a.b(disposable, whileViewAlive);
    }

    @Override
    public void detachView() {
        ((ChargerDetailView) this.view).showLoading();
        super.detachView();
    }
}
