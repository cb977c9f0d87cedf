package app.network.auth;

import com.brinobex.data.backend.model.AccessToken;
import com.brinobex.data.local.model.TokenLocalEntity;
import com.brinobex.dev.ILogger;

import app.backend.api.TokenApi;
import app.backend.mapping.TokenMapper;
import app.charging.repository.TokenStore;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;
import app.repository.SyncAction;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import v1.c.h0.k;
import v1.c.i0.e.e.d1;
import v1.c.i0.e.e.w0;
import v1.c.i0.e.e.x0;
import v1.c.i0.e.f.l;
import v1.c.i0.e.f.o;
import v1.c.i0.e.f.r;
import v1.c.x;

import x1.m.b.i;

import z1.a0;
import z1.f0;
import z1.i0;
import z1.u;

/**
 * Adds the bearer header to each request and, as authenticator, retries a rejected request with a
 * refreshed token.
 */
public final class TokenManager implements u, z1.b {
    public final TokenApi authEndpoint;
    public final x<AccessToken> cachedToken;
    public final boolean debugEnabled;
    public final SyncAction deleteAction;
    public final ILogger logger = CommonExtensionsKt.logger;
    public final x<AccessToken> refreshedToken;
    public final TokenStore localStore;
    public final Function1<TokenLocalEntity, AccessToken> toAccessToken;
    public final TokenMapper toLocalEntity;
    public final String tag = "ApiFacadeAuth";

    public TokenManager(TokenApi tokenApi, TokenStore tokenStore, TokenMapper tokenMapper, SyncAction syncAction) {
        i.d(tokenApi, "authEndpoint");
        i.d(tokenStore, "localStore");
        i.d(tokenMapper, "toLocalEntity");
        i.d(syncAction, "deleteAction");
        this.authEndpoint = tokenApi;
        this.localStore = tokenStore;
        this.toLocalEntity = tokenMapper;
        this.deleteAction = syncAction;
        this.debugEnabled = StrictFlags.enabled;
        this.toAccessToken = EntityToAccessTokenMapper.INSTANCE;
        // Refresh reads the stored token, calls the refresh endpoint with its refresh value, then
        // saves the new token before it is emitted.
        o storedForRefresh = new o<>(new LocalTokenLoader<>(0, this));
        k refresh = new k() {
            @Override
            public Object apply(Object obj) {
                TokenLocalEntity tokenLocalEntity = (TokenLocalEntity) obj;
                i.d(tokenLocalEntity, "it");
                return TokenManager.this.authEndpoint.refreshAccessToken("refresh_token", tokenLocalEntity.getRefresh()).t(new FunctionAdapter(TokenManager.this.toLocalEntity)).l(new FunctionConsumer(new LocalStoreSaver(TokenManager.this.localStore))).i(new RefreshErrorHandler<>(TokenManager.this));
            }
        };
        // The refresh chain is converted to an Observable so it can be replayed and shared below.
        Observable observable = new l<>(storedForRefresh, refresh).t(new FunctionAdapter(this.toAccessToken)).E();
        Objects.requireNonNull(observable);
        // replay + refCount, so concurrent callers share one refresh
        x0.b bufferSupplier = x0.e;
        AtomicReference reference = new AtomicReference<>();
        x0.h replaySource = new x0.h<>(reference, bufferSupplier);
        x0 replay = new x0(replaySource, observable, reference, bufferSupplier);
        w0 refCount = new w0<>(replay);
        // Every caller subscribes to this shared source, so calls that overlap while one is
        // running reuse that one refresh call.
        this.refreshedToken = new d1<>(refCount, null);
        o storedForUse = new o<>(new LocalTokenLoader<>(1, this));
        k currentOrRefreshed = new k() {
            @Override
            public Object apply(Object obj) {
                TokenLocalEntity tokenLocalEntity = (TokenLocalEntity) obj;
                i.d(tokenLocalEntity, "token");
                // A token that is still before its best-before time is used as stored; an expired
                // token at or after that time goes through the shared refresh.
                return System.currentTimeMillis() < tokenLocalEntity.getBestBeforeMillis() ? new r<>(tokenLocalEntity).t(new FunctionAdapter(TokenManager.this.toAccessToken)) : TokenManager.this.refreshedToken;
            }
        };
        l single = new l<>(storedForUse, currentOrRefreshed);
        i.c(single, "Single.fromCallable { lo\u2026m\n            }\n        }");
        this.cachedToken = single;
    }

    @Override
    public f0 a(u.a chain) {
        i.d(chain, "chain");
        AccessToken token = null;
        try {
            // This blocks until a token is ready. Any failure leaves the token null, and the
            // request is sent with a placeholder header.
            token = this.cachedToken.g();
        } catch (Throwable ignored) {
        }
        z1.k0.g.f realChain = (z1.k0.g.f) chain;
        a0 original = realChain.f;
        i.c(original, "chain.request()");
        a0 request;
        // Requests marked isAuthorizable=false are sent without an Authorization header.
        if (i.a(original.c_3.c("isAuthorizable"), "false")) {
            a0 current = realChain.f;
            Objects.requireNonNull(current);
            request = new a0.a(current).a();
        } else {
            a0 current = realChain.f;
            Objects.requireNonNull(current);
            a0.a builder = new a0.a(current);
            i.c(builder, "chain.request().newBuilder()");
            String header;
            if (token == null || (header = token.header()) == null) {
                // A placeholder value is sent here, so the server answers 401 and the
                // authenticator gets its chance to refresh.
                header = "Bearer missing_token";
            }
            CommonExtensionsKt.replaceHeader(builder, "Authorization", header);
            request = builder.a();
        }
        f0 response = realChain.b(request, realChain.b, realChain.c, realChain.d);
        i.c(response, "chain.proceed(request)");
        return response;
    }

    @Override
    public a0 b(i0 route, f0 response) {
        i.d(response, "response");
        a0 request = null;
        AccessToken token = null;
        try {
            token = this.refreshedToken.g();
        } catch (Throwable ignored) {
        }
        if (token != null) {
            a0 previous = response.a_5;
            Objects.requireNonNull(previous);
            a0.a builder = new a0.a(previous);
            i.c(builder, "response.request().newBuilder()");
            CommonExtensionsKt.replaceHeader(builder, "Authorization", token.header());
            request = builder.a();
        }
        return request;
    }

}
