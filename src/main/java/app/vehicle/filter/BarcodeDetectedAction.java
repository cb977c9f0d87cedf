/*
 * Callback for the first selection event after a permission grant; it passes the received value
 * straight to the presenter's attached view as a snackbar and returns Unit.
 */
package app.vehicle.filter;

import app.presentation.ChargerDetailView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BarcodeDetectedAction extends Lambda<Unit> implements Function1<g.i.a.b.t.e.a, Unit> {
    public final BarcodePresenter presenter;

    public BarcodeDetectedAction(BarcodePresenter barcodePresenter) {
        super(1);
        this.presenter = barcodePresenter;
    }

    @Override
    public Unit invoke(g.i.a.b.t.e.a barcode) {
        ((ChargerDetailView) this.presenter.view).showSnackbar(barcode);
        return Unit.INSTANCE;
    }
}
