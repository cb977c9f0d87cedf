/*
 * Provider that builds a new VehicleRepository on each get. Each repository has its own
 * sentinelError and gets the BackendApi current at that call.
 */
package app.backend.store;

import app.backend.api.BackendApi;

public final class VehicleRepositoryProvider 
implements w1.a.a<VehicleRepository> {
	public final w1.a.a<BackendApi> endpointProvider;
	
	public VehicleRepositoryProvider(w1.a.a<BackendApi> endpointProvider) {
		this.endpointProvider = endpointProvider;
	}
	
	@Override
	public VehicleRepository get() {
		return new VehicleRepository(this.endpointProvider.get());
	}
}
