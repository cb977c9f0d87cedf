/*
 * Creates a Retrofit service interface on a given base url and turns a null result into a
 * NullPointerException that carries the caller's message.
 */
package app.util;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Shared steps of the endpoint providers.
 */
public final class Outlined {

    private Outlined() {
    }

    /**
     * Builds the Retrofit instance for {@code baseUrl} from {@code builder} and creates the
     * {@code service} interface on it; {@code message} names the call if the result is null.
     */
    public static <T> T createEndpoint(String baseUrl, Retrofit.Builder builder, Class<T> service, String message) {
        // baseUrl sets the url on the builder that is passed in, so a builder shared between calls
        // keeps the last url given.
        T endpoint = builder.baseUrl(baseUrl).build().create(service);
        return Objects.requireNonNull(endpoint, message);
    }
}
