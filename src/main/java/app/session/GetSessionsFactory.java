/*
 * Builds a DeleteVehicleImpl from a PreferenceRepository, a MyVehicleRepository and a ModelMapper,
 * each taken from its provider field when get is called.
 */
package app.session;

import app.core.data.mapper.ModelMapper;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;

public final class GetSessionsFactory implements w1.a.a {
  public final w1.a.a<PreferenceRepository> preferencesProvider;
  public final w1.a.a<MyVehicleRepository> vehicleRepositoryProvider;
  public final w1.a.a<ModelMapper> toEntityProvider;

  public GetSessionsFactory(w1.a.a<PreferenceRepository> preferencesProvider, w1.a.a<MyVehicleRepository> vehicleRepositoryProvider, w1.a.a<ModelMapper> toEntityProvider) {
    this.preferencesProvider = preferencesProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.toEntityProvider = toEntityProvider;
  }

  @Override
  public Object get() {
    // Each call creates a separate DeleteVehicleImpl; this factory caches nothing.
    return new DeleteVehicleImpl(preferencesProvider.get(), vehicleRepositoryProvider.get(), toEntityProvider.get());
  }
}
