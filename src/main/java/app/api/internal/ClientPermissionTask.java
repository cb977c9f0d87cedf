/*
 * Works out the full set of scopes the connecting state needs and hands it to each pending client.
 * It starts from the client settings' own scopes and adds the scopes of every configured API that
 * has no entry yet in the state manager's clients map. With settings scopes {a}, API X with {b}
 * absent and API Y with {c} present, the result is {a, b}.
 */
package app.api.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.play.services.base.common.api.Api;
import app.play.services.base.common.client.ClientSettings;

public final class ClientPermissionTask extends RootPresenter {
    public final ConnectingState manager;
    public final ArrayList<Api.Client> pendingOps;

    public ClientPermissionTask(ConnectingState manager, ArrayList<Api.Client> pendingOps) {
        super(manager, null);
        this.manager = manager;
        this.pendingOps = pendingOps;
    }

    @Override
    public final void prepareClients() {
        Set set;
        ApiClientState apiClientState = this.manager.stateManager.apiClient;
        // With no client settings, the required scopes are an empty set.
        if (this.manager.clientSettings == null) {
            set = Collections.emptySet();
        } else {
            HashSet hashSet = new HashSet(this.manager.clientSettings.scopes);
            Map apiSettings = this.manager.clientSettings.apiSettings;
            for (Api api : (Set<Api>) apiSettings.keySet()) {
                if (!this.manager.stateManager.clients.containsKey(api.getClientKey())) {
                    // An API key that maps to null settings throws a NullPointerException here.
                    hashSet.addAll(Objects.requireNonNull((ClientSettings.ApiSettings) apiSettings.get(api)).scopes);
                }
            }
            set = hashSet;
        }
        // The set is stored before the loop because each client reads it back from the shared
        // state.
        apiClientState.requiredScopes = set;
        Iterator<Api.Client> it = this.pendingOps.iterator();
        while (it.hasNext()) {
            Api.Client client = it.next();
            client.getRemoteService(this.manager.accountAccessor, this.manager.stateManager.apiClient.requiredScopes);
        }
    }
}
