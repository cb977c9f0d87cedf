/*
 * Supplies access tokens to OkHttp in two roles: as an interceptor it adds an Authorization header
 * to outgoing requests, and as an authenticator it retries a rejected request with a refreshed
 * token. The constructor builds two lazy Singles over the local TokenStore. refreshedToken reads
 * the stored refresh string, calls the token endpoint, saves the result and maps it to an
 * AccessToken. cachedToken returns the stored token while it is still fresh and otherwise defers
 * to refreshedToken. Both roles block on these Singles on the calling thread.
 */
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

import io.reactivex.Single;
import io.reactivex.functions.Function;

import x1.m.b.i;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenManager implements Interceptor, Authenticator {
    public final TokenApi authEndpoint;
    /**
     * Each subscription reads the store again, so a newly saved token is picked up by the next
     * request.
     */
    public final Single<AccessToken> cachedToken;
    public final boolean debugEnabled;
    public final SyncAction deleteAction;
    public final ILogger logger = CommonExtensionsKt.logger;
    public final Single<AccessToken> refreshedToken;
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
        // Nothing runs here yet: fromCallable defers the store read until refreshedToken is
        // subscribed to.
        Single storedForRefresh = Single.fromCallable(new LocalTokenLoader<>(0, this));
        Function refresh = new Function() {
            @Override
            public Object apply(Object obj) {
                TokenLocalEntity tokenLocalEntity = (TokenLocalEntity) obj;
                i.d(tokenLocalEntity, "it");
                // The stored entity's refresh string is sent with the grant type "refresh_token".
                // The response is mapped to a local entity and saved before it reaches any caller,
                // and failures go through RefreshErrorHandler.
                return TokenManager.this.authEndpoint.refreshAccessToken("refresh_token", tokenLocalEntity.getRefresh()).map(new FunctionAdapter(TokenManager.this.toLocalEntity)).doOnSuccess(new FunctionConsumer(new LocalStoreSaver(TokenManager.this.localStore))).doOnError(new RefreshErrorHandler<>(TokenManager.this));
            }
        };
        Observable observable = storedForRefresh.flatMap(refresh).map(new FunctionAdapter(this.toAccessToken)).toObservable();
        Objects.requireNonNull(observable);
        // replay + refCount, so concurrent callers share one refresh
        Observable refCount = observable.replay().refCount();
        // singleOrError turns the shared stream back into a Single for callers that block on it.
        this.refreshedToken = refCount.singleOrError();
        Single storedForUse = Single.fromCallable(new LocalTokenLoader<>(1, this));
        Function currentOrRefreshed = new Function() {
            @Override
            public Object apply(Object obj) {
                TokenLocalEntity tokenLocalEntity = (TokenLocalEntity) obj;
                i.d(tokenLocalEntity, "token");
                // Example: with bestBefore 1000, a call at time 999 uses the stored token, while a
                // call at 1000 or later returns refreshedToken, so the expiry time itself counts
                // as expired.
                return System.currentTimeMillis() < tokenLocalEntity.getBestBeforeMillis() ? Single.just(tokenLocalEntity).map(new FunctionAdapter(TokenManager.this.toAccessToken)) : TokenManager.this.refreshedToken;
            }
        };
        Single single = storedForUse.flatMap(currentOrRefreshed);
        i.c(single, "Single.fromCallable { lo\u2026m\n            }\n        }");
        this.cachedToken = single;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        i.d(chain, "chain");
        AccessToken token = null;
        try {
            // A failed lookup or refresh is swallowed here, leaving token null, so the request
            // still goes out with the placeholder header set below.
            token = this.cachedToken.blockingGet();
        } catch (Throwable ignored) {
        }
        // The token lookup above runs even for requests that opt out below, so an expired stored
        // token can start a refresh for them too.
        Request original = chain.request();
        i.c(original, "chain.request()");
        Request request;
        // Requests marked isAuthorizable=false are sent without an Authorization header.
        if (i.a(original.header("isAuthorizable"), "false")) {
            Request current = chain.request();
            Objects.requireNonNull(current);
            request = current.newBuilder().build();
        } else {
            Request current = chain.request();
            Objects.requireNonNull(current);
            Request.Builder builder = current.newBuilder();
            i.c(builder, "chain.request().newBuilder()");
            String header;
            // A null token and a null header both fall back to the placeholder, so authorizable
            // requests always carry an Authorization header.
            if (token == null || (header = token.header()) == null) {
                header = "Bearer missing_token";
            }
            CommonExtensionsKt.replaceHeader(builder, "Authorization", header);
            request = builder.build();
        }
        Response response = chain.proceed(request);
        i.c(response, "chain.proceed(request)");
        return response;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        i.d(response, "response");
        Request request = null;
        AccessToken token = null;
        try {
            // This always uses the refresh chain and skips the freshness check, because the server
            // has already rejected the current token.
            token = this.refreshedToken.blockingGet();
        } catch (Throwable ignored) {
        }
        if (token != null) {
            Request previous = response.request();
            Objects.requireNonNull(previous);
            Request.Builder builder = previous.newBuilder();
            i.c(builder, "response.request().newBuilder()");
            CommonExtensionsKt.replaceHeader(builder, "Authorization", token.header());
            request = builder.build();
        }
        // Null when the refresh failed, in which case the original failed response goes back to
        // the caller.
        return request;
    }

}
