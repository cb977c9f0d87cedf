/*
 * Error mapper that returns the HttpException it receives. findLocationsWithDistance passes it to
 * mapErrors, so nearby-location requests keep their original HTTP error.
 */
package app.backend.store;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;

public final class PassThroughErrorMapper extends Lambda<Throwable> implements Function1<HttpException, Throwable> {
    public static final PassThroughErrorMapper instance = new PassThroughErrorMapper();

    public PassThroughErrorMapper() {
        // Arity 1, since Function1 takes one argument.
        super(1);
    }

    @Override
    public Throwable invoke(HttpException it) {
        return it;
    }
}
