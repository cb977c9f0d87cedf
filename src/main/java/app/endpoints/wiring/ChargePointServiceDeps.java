/*
 * Holds three final values set once by the constructor. This class names them client and endpoint
 * where its siblings say httpClient and baseUrl.
 */
package app.endpoints.wiring;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * What a Retrofit endpoint of RetrofitModule is built from: a source of fresh Retrofit
 * builders, the HTTP client its calls go through, and the endpoint (base URL) it talks to.
 */
public final class ChargePointServiceDeps {
    public final Provider<Retrofit.Builder> retrofitBuilder;
    public final OkHttpClient client;
    /**
     * Serves as the base URL. Retrofit requires the path of such a URL to end with a slash.
     */
    public final String endpoint;

    public ChargePointServiceDeps(Provider<Retrofit.Builder> retrofitBuilder, OkHttpClient client, String endpoint) {
        this.retrofitBuilder = retrofitBuilder;
        this.client = client;
        this.endpoint = endpoint;
    }
}
