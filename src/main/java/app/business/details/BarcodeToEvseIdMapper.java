/*
 * Looks up the EVSE id for one scanned barcode string through the view model's QR-code lookup. If
 * the lookup fails, the error is logged and ErrorFallbackMapper's stream takes its place, so a
 * lookup failure does not end the outer barcode stream.
 */
package app.business.details;

import app.load.response.ErrorLogging;
import app.time.duration.EvseId;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class BarcodeToEvseIdMapper<T, R> implements Function {
    public final BarcodeScanAction owner;

    public BarcodeToEvseIdMapper(BarcodeScanAction barcodeScanAction) {
        this.owner = barcodeScanAction;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        MoreViewModel moreViewModel = this.owner.owner;
        if (moreViewModel.debug) {
            // The raw barcode is written to the log only when the view model's debug flag is set.
            moreViewModel.logger.d(moreViewModel.tag, "barcode=%s", str);
        }
        Observable<EvseId> observable = this.owner.owner.getEvseIdByQrCode.fetchProfile(str).toObservable();
        MoreViewModel moreViewModel2 = this.owner.owner;
        // Errors are only logged in debug builds.
        return observable.doOnError(moreViewModel2.debug ? moreViewModel2.logger.logError(moreViewModel2.tag, "getEvseIdByQrCode") : ErrorLogging.errorConsumer).onErrorResumeNext(new ErrorFallbackMapper<>(this));
    }
}
