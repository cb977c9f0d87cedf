/*
 * Builds a new VehicleMapper on each get call, passing it a VehicleImageEndpoint freshly obtained
 * from the source provider.
 */
package app.backend.mapping;

import app.backend.api.VehicleImageEndpoint;

import javax.inject.Provider;

public final class VehicleMapperProvider implements Provider<VehicleMapper> {
    public final javax.inject.Provider<VehicleImageEndpoint> source;

    public VehicleMapperProvider(javax.inject.Provider<VehicleImageEndpoint> source) {
        this.source = source;
    }

    @Override // javax.inject.Provider
    public VehicleMapper get() {
        return new VehicleMapper(this.source.get());
    }
}
