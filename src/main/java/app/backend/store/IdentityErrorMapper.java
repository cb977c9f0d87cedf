/*
 * Error mapper for mapErrors that returns the given HttpException unchanged. findMarkers in
 * LocationRepository uses it, so marker requests keep their original HTTP errors.
 */
package app.backend.store;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;

public final class IdentityErrorMapper extends Lambda<Throwable> implements Function1<HttpException, Throwable> {
    public static final IdentityErrorMapper instance = new IdentityErrorMapper();

    public IdentityErrorMapper() {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
    }

    @Override
    public Throwable invoke(HttpException it) {
        Throwable throwable = it;
        return throwable;
    }
}
