/*
 * Forwards service creation to Outlined.createEndpoint unchanged, so both share the same builder
 * handling and null check.
 */
package app.util;

import retrofit2.Retrofit;

/**
 * Shared steps of the API service factories.
 */
public final class Outlines {

    private Outlines() {
    }

    /** Same as {@link Outlined#createEndpoint}. */
    public static <T> T createService(String baseUrl, Retrofit.Builder builder, Class<T> service, String message) {
        return Outlined.createEndpoint(baseUrl, builder, service, message);
    }
}
