/*
 * Provider that creates a new SessionHistoryRepository on every get. It asks the BackendApi
 * provider for the endpoint each time.
 */
package app.backend.store;

import app.backend.api.BackendApi;

public final class SessionHistoryRepositoryProvider 
implements w1.a.a<SessionHistoryRepository> {
	public final w1.a.a<BackendApi> endpointProvider;

	public SessionHistoryRepositoryProvider(w1.a.a<BackendApi> endpointProvider) {
		this.endpointProvider = endpointProvider;
	}

	@Override
	public SessionHistoryRepository get() {
		return new SessionHistoryRepository(this.endpointProvider.get());
	}
}
