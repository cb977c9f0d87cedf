/*
 * fetchEdition is the creation path. toEntity maps the MyVehicle to its entity, the vehicle
 * repository inserts it, and ToChangeSuccess turns the stored entity into the shared success
 * result.
 */
package app.session;

import app.account.EditionSource;
import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;
import app.core.data.mapper.ModelMapper;
import app.subscription.countries.MyVehicleRepository;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a new vehicle to the user's vehicles: the vehicle setup screen hands in the vehicle it
 * made (its id taken from the current time), which is stored in its entity form.
 */
public final class CreateVehicleImpl implements EditionSource {

   public final ModelMapper toEntity;
   public final MyVehicleRepository vehicleRepository;

   public CreateVehicleImpl(MyVehicleRepository myVehicleRepository, ModelMapper toEntity) {
      Intrinsics.checkNotNullParameter(myVehicleRepository, "myVehicleRepository");
      Intrinsics.checkNotNullParameter(toEntity, "toEntity");
      this.vehicleRepository = myVehicleRepository;
      this.toEntity = toEntity;
   }

   /** A stored vehicle gives the same success result as an update or a delete. */
   @Override
   public Single<Connectivity> fetchEdition(MyVehicle vehicle) {
      Intrinsics.checkNotNullParameter(vehicle, "vehicle");
      // toEntity.map runs at call time, so a mapper exception is thrown by fetchEdition itself. A
      // failed insert instead arrives as an error of the returned Single.
      return vehicleRepository.insert(toEntity.map(vehicle)).map(ToChangeSuccess.INSTANCE);
   }
}
