/*
 * Builds TokenManager instances from four dependency sources, one source for each constructor
 * argument.
 */
package app.network.auth;

import app.backend.api.TokenApi;
import app.backend.mapping.TokenMapper;
import app.charging.repository.TokenStore;
import app.repository.SyncAction;

import w1.a.a;

public final class TokenManagerFactory implements a {
    public final a<TokenApi> authEndpointProvider;
    public final a<SyncAction> deleteActionProvider;
    public final a<TokenStore> localStoreProvider;
    public final a<TokenMapper> toLocalEntityProvider;

    public TokenManagerFactory(a<TokenApi> authEndpointProvider, a<TokenStore> localStoreProvider, a<TokenMapper> toLocalEntityProvider, a<SyncAction> deleteActionProvider) {
        this.authEndpointProvider = authEndpointProvider;
        this.localStoreProvider = localStoreProvider;
        this.toLocalEntityProvider = toLocalEntityProvider;
        this.deleteActionProvider = deleteActionProvider;
    }

    @Override
    public Object get() {
        // Each call reads all four sources and creates a new TokenManager, so two calls give two
        // managers whose refresh Singles are not shared.
        return new TokenManager(this.authEndpointProvider.get(), this.localStoreProvider.get(), this.toLocalEntityProvider.get(), this.deleteActionProvider.get());
    }
}
