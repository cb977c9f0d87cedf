/*
 * Maps an HttpException for LocationRepository's single-location lookups: status 400 or 404
 * becomes the shared ApiError.Unexpected, and any other status passes through unchanged.
 */
package app.backend.store;

import app.backend.errors.ApiError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;

public final class LocationErrorMapper extends Lambda<Throwable> implements Function1<HttpException, Throwable> {
    public static final LocationErrorMapper instance = new LocationErrorMapper();

    public LocationErrorMapper() {
        super(1);
    }

    @Override
    public Throwable invoke(HttpException it) {
        Throwable throwable = it;
        int i = it.code();
        // For example, code 404 gives ApiError.Unexpected, while 500 keeps the HttpException.
        if (i == 400 || i == 404) {
            throwable = ApiError.Unexpected.INSTANCE;
        }
        return throwable;
    }
}
