/*
 * Opens the barcode capture screen and returns a stream that turns each captured barcode into an
 * EVSE lookup. The router must be a ChargeSessionScreen: its activity launches the capture screen
 * and its barcode results feed the stream. BarcodeToEvseIdMapper then handles each barcode.
 */
package app.business.details;

import android.content.Context;
import android.content.Intent;

import app.charging.ChargeLocationRouter;
import app.charging.result.ChargeResultValue;
import app.charging.result.ChargeSessionScreen;
import app.charging.result.ChargeStateFilter;

import com.brinobex.presentation.mobile.activity.BarcodeCaptureActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableEmpty;

public final class BarcodeScanAction<T, R> implements Function {
    public final MoreViewModel owner;
    public final ChargeLocationRouter router;

    public BarcodeScanAction(MoreViewModel moreViewModel, ChargeLocationRouter chargeLocationRouter) {
        this.owner = moreViewModel;
        this.router = chargeLocationRouter;
    }

    @Override
    public Object apply(Object obj) {
        ChargeSessionScreen screen = (ChargeSessionScreen) this.router;
        Context context = screen.appContext;
        int defaultCode = BarcodeCaptureActivity.defaultCode;
        Intent intent = new Intent(context, BarcodeCaptureActivity.class);
        // The capture screen starts as soon as apply runs, before anyone subscribes to the
        // returned stream. The number 100 is the request code of that launch.
        screen.activity.startActivityForResult(intent, 100);
        Observable barcodes = screen.barcodeResults.filter(ChargeStateFilter.INSTANCE).map(ChargeResultValue.INSTANCE);
        // The stream is subscribed on the view model's ui scheduler, and the lookups and
        // everything downstream run on its worker scheduler.
        Observable scheduled = barcodes.subscribeOn(this.owner.ui).observeOn(this.owner.worker);
        BarcodeToEvseIdMapper mapper = new BarcodeToEvseIdMapper<>(this);
        // Concat-map with a prefetch of 2; a scalar source is mapped directly.
        ObjectHelper.verifyPositive(2, "prefetch");
        Observable result;
        if (scheduled instanceof io.reactivex.internal.fuseable.ScalarCallable) {
            Object value = ((io.reactivex.internal.fuseable.ScalarCallable) scheduled).call();
            // A scalar null value gives an empty stream.
            result = value == null ? ObservableEmpty.INSTANCE : io.reactivex.internal.operators.observable.ObservableScalarXMap.scalarXMap(value, mapper);
        } else {
            // Concat-map keeps the results in barcode order. With IMMEDIATE, an error that reaches
            // this operator ends the whole stream at once.
            result = new io.reactivex.internal.operators.observable.ObservableConcatMap<>(scheduled, mapper, 2, io.reactivex.internal.util.ErrorMode.IMMEDIATE);
        }
        return result;
    }
}
