/*
 * Rewrites every outgoing request before it continues down the OkHttp chain. The request is copied
 * with newBuilder(), since an OkHttp Request cannot be changed in place. That builder goes to
 * CommonExtensionsKt.replaceHeader with the name User-Agent and the stored string, and the copy is
 * then built.
 */
package app.di.factory;

import app.ext.common.CommonExtensionsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Proceeds along the same chain with the rewritten request.
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        CommonExtensionsKt.replaceHeader(builder, "User-Agent", userAgent);
        Request request2 = builder.build();
        return chain.proceed(request2);
    }

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }
}
