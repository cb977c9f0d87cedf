/*
 * An immutable bundle filled once by its constructor. Nothing is checked, so null values pass
 * straight through to whoever builds the endpoint.
 */
package app.endpoints.wiring;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * What a Retrofit endpoint of RetrofitModule is built from: a source of fresh Retrofit
 * builders, the HTTP client its calls go through, and its base URL.
 */
public final class ApiServiceDeps {
    public final Provider<Retrofit.Builder> retrofitBuilder;
    public final OkHttpClient httpClient;
    /**
     * When handed to Retrofit's baseUrl, the URL's path must end with a slash, or Retrofit rejects
     * it.
     */
    public final String baseUrl;

    public ApiServiceDeps(Provider<Retrofit.Builder> retrofitBuilder, OkHttpClient httpClient, String baseUrl) {
        this.retrofitBuilder = retrofitBuilder;
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
    }
}
