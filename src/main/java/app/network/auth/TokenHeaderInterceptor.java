package app.network.auth;

import app.backend.api.HeadersTokens;
import app.ext.common.CommonExtensionsKt;

import java.util.Objects;

import x1.m.b.i;

import z1.a0;
import z1.f0;
import z1.u;

/**
 * Always sets the basic header pair, and sets the secret pair only when one is present; an
 * existing value under either header name is replaced.
 */
public final class TokenHeaderInterceptor implements u {
    public final HeadersTokens tokens;

    public TokenHeaderInterceptor(HeadersTokens headersTokens) {
        i.d(headersTokens, "tokens");
        this.tokens = headersTokens;
    }

    @Override
    public f0 a(u.a chain) {
        i.d(chain, "chain");
        z1.k0.g.f realChain = (z1.k0.g.f) chain;
        a0 original = realChain.f;
        Objects.requireNonNull(original);
        a0.a builder = new a0.a(original);
        i.c(builder, "builder");
        CommonExtensionsKt.replaceHeader(builder, this.tokens.basic.getHeader(), this.tokens.basic.getToken());
        if (this.tokens.secret != null) {
            CommonExtensionsKt.replaceHeader(builder, this.tokens.secret.getHeader(), this.tokens.secret.getToken());
        }
        f0 response = realChain.b(builder.a(), realChain.b, realChain.c, realChain.d);
        i.c(response, "chain.proceed(builder.build())");
        return response;
    }
}
