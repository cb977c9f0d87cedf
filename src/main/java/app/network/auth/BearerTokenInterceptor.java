/*
 * OkHttp interceptor that puts one fixed access token into the Authorization header of every
 * outgoing request, then passes the rebuilt request down the chain.
 */
package app.network.auth;

import com.brinobex.data.backend.model.AccessToken;

import app.ext.common.CommonExtensionsKt;

import java.util.Objects;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BearerTokenInterceptor implements Interceptor {
    public final AccessToken token;

    /**
     * The token stays the same for this interceptor's whole life and must be non-null, because
     * intercept calls header() on it for every request.
     */
    public BearerTokenInterceptor(AccessToken accessToken) {
        this.token = accessToken;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Objects.requireNonNull(original);
        Request.Builder builder = original.newBuilder();
        CommonExtensionsKt.replaceHeader(builder, "Authorization", this.token.header());
        Request request = builder.build();
        return chain.proceed(request);
    }
}
