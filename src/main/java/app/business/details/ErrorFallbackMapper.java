/*
 * Replaces a failed EVSE lookup with a fallback stream. A ValidationException gives a stream that
 * never emits or ends, so nothing is shown. Any other error emits the errorUnknown sentinel, which
 * EvseSelectionHandler shows as a generic error.
 */
package app.business.details;

import app.backend.errors.ValidationException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class ErrorFallbackMapper<T, R> implements Function {
    public final BarcodeToEvseIdMapper mapper;

    public ErrorFallbackMapper(BarcodeToEvseIdMapper barcodeToEvseIdMapper) {
        this.mapper = barcodeToEvseIdMapper;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return th instanceof ValidationException ? ObservableNever.INSTANCE : Observable.just(this.mapper.owner.owner.errorUnknown);
    }
}
