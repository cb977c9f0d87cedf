package app.network.auth;

import com.brinobex.data.backend.model.AccessToken;

import app.ext.common.CommonExtensionsKt;

import java.util.Objects;

import z1.a0;
import z1.f0;
import z1.u;

/**
 * Sets the Authorization header from a fixed token and replaces any value already present; it
 * never refreshes the token.
 */
public class BearerTokenInterceptor implements u {
    public final AccessToken token;

    public BearerTokenInterceptor(AccessToken accessToken) {
        this.token = accessToken;
    }

    @Override
    public f0 a(u.a chain) {
        a0 original = ((z1.k0.g.f) chain).f;
        Objects.requireNonNull(original);
        a0.a builder = new a0.a(original);
        CommonExtensionsKt.replaceHeader(builder, "Authorization", this.token.header());
        a0 request = builder.a();
        z1.k0.g.f realChain = (z1.k0.g.f) chain;
        return realChain.b(request, realChain.b, realChain.c, realChain.d);
    }
}
