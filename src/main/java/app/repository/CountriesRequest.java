/*
 * Callable that defer invokes once per subscriber. It calls getCountries on the repository's
 * endpoint, converts the answer through mapResponse, and maps it with a CountriesMapper that holds
 * this request.
 */
package app.repository;

import app.ext.common.CommonExtensionsKt;
import app.subscription.countries.CountriesSource;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * One countries request of a subscriber: the backend's answer as an ApiResponse, mapped by
 * CountriesMapper (a failed request gives Loading).
 */
public final class CountriesRequest implements Callable<ObservableSource<CountriesSource.CountriesResult>> {
    public final CountriesRepositoryImpl this$0;

    public CountriesRequest(CountriesRepositoryImpl repository) {
        this.this$0 = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<CountriesSource.CountriesResult> call() {
        // The mapped result is turned into an Observable to match the ObservableSource that defer
        // expects from call.
        return CommonExtensionsKt.mapResponse(this$0.endpoint.getCountries())
                .map(new CountriesMapper<>(this)).toObservable();
    }
}
