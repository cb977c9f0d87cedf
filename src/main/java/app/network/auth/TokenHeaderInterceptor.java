/*
 * OkHttp interceptor that stamps each request with header tokens from a HeadersTokens holder. The
 * basic pair is written every time and the secret pair only when one is set. Header names and
 * values both come from the holder.
 */
package app.network.auth;

import app.backend.api.HeadersTokens;
import app.ext.common.CommonExtensionsKt;

import java.util.Objects;

import x1.m.b.i;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenHeaderInterceptor implements Interceptor {
    public final HeadersTokens tokens;

    public TokenHeaderInterceptor(HeadersTokens headersTokens) {
        i.d(headersTokens, "tokens");
        this.tokens = headersTokens;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        i.d(chain, "chain");
        Request original = chain.request();
        Objects.requireNonNull(original);
        Request.Builder builder = original.newBuilder();
        i.c(builder, "builder");
        CommonExtensionsKt.replaceHeader(builder, this.tokens.basic.getHeader(), this.tokens.basic.getToken());
        // When secret is null only the basic header is written, so a request goes out with either
        // one or two added headers.
        if (this.tokens.secret != null) {
            CommonExtensionsKt.replaceHeader(builder, this.tokens.secret.getHeader(), this.tokens.secret.getToken());
        }
        Response response = chain.proceed(builder.build());
        i.c(response, "chain.proceed(builder.build())");
        return response;
    }
}
