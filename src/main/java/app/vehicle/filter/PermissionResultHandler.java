/*
 * Handles the permission check result for BarcodePresenter. On a grant it prepares the view and
 * waits for one selection; otherwise it only asks the view to refresh, with no selection listener.
 */
package app.vehicle.filter;

import app.presentation.ChargerDetailView;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BarcodePresenter presenter;

    public PermissionResultHandler(BarcodePresenter barcodePresenter) {
        super(1);
        this.presenter = barcodePresenter;
    }

    @Override
    public Unit invoke(Boolean granted) {
        BarcodePresenter barcodePresenter = this.presenter;
        x1.m.b.i.c(granted, "granted");
        if (granted.booleanValue()) {
            ((ChargerDetailView) barcodePresenter.view).setToolbarState(true, false);
            ((ChargerDetailView) barcodePresenter.view).showEmptyState();
            // firstOrError takes only the first selection and signals an error if the stream
            // completes empty. The subscription joins viewAliveDisposables, so detaching the view
            // stops the wait.
            Disposable disposable = v1.c.n0.a.f(((ChargerDetailView) barcodePresenter.view).selectionEvents().firstOrError(), new BarcodeDetectedAction(barcodePresenter), null, 2);
            io.reactivex.disposables.CompositeDisposable whileViewAlive = barcodePresenter.viewAliveDisposables;
            x1.m.b.i.c(whileViewAlive, "whileViewAlive");
            v1.c.l0.a.b(disposable, whileViewAlive);
        } else {
            ((ChargerDetailView) barcodePresenter.view).refresh();
        }
        return Unit.INSTANCE;
    }
}
