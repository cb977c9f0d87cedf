package app.di.factory;

import app.ext.common.CommonExtensionsKt;

/**
 * Overwrites any existing User-Agent header on every request with the fixed value given at
 * construction.
 */
public final class UserAgentInterceptor implements z1.u {
    public final String userAgent;

    @Override
    public final z1.f0 a(z1.u.a chain) {
        // Casts the chain to its concrete type and reuses it to proceed with the rewritten
        // request.
        z1.a0 request = ((z1.k0.g.f) chain).f;
        z1.a0.a builder = new z1.a0.a(request);
        CommonExtensionsKt.replaceHeader(builder, "User-Agent", userAgent);
        z1.a0 request2 = builder.a();
        z1.k0.g.f realInterceptorChain = (z1.k0.g.f) chain;
        return realInterceptorChain.b(request2, realInterceptorChain.b, realInterceptorChain.c, realInterceptorChain.d);
    }

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }
}
