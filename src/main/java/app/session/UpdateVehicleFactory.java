/*
 * Injection provider that builds a new UpdateVehicleImpl on each get, passing the vehicle
 * repository first and the entity mapper second, as the constructor expects.
 */
package app.session;

import app.core.data.mapper.ModelMapper;
import app.subscription.countries.MyVehicleRepository;

import javax.inject.Provider;

public final class UpdateVehicleFactory implements Provider {

   public final Provider<MyVehicleRepository> vehicleRepositoryProvider;
   public final Provider<ModelMapper> toEntityProvider;

   public UpdateVehicleFactory(
           Provider<MyVehicleRepository> vehicleRepositoryProvider,
           Provider<ModelMapper> toEntityProvider) {
      this.vehicleRepositoryProvider = vehicleRepositoryProvider;
      this.toEntityProvider = toEntityProvider;
   }

   @Override
   public UpdateVehicleImpl get() {
      return new UpdateVehicleImpl(
              (MyVehicleRepository)this.vehicleRepositoryProvider.get(), (ModelMapper)this.toEntityProvider.get());
   }
}
