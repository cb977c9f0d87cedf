/*
 * Removes a stored vehicle and reports the outcome as a Connectivity value. loadEdition reads the
 * current vehicle list, and the nested Action checks whether the given vehicle's id is in it. If
 * it is, Action deletes the mapped entity, then chains ResolveSelectedVehicle and ZeroIfMismatch
 * against the preference repository, and ToSuccessMapper turns the result into
 * Connectivity.Offline. Otherwise it emits Connectivity.ServerError without touching the
 * repository. The repositories and the mapper live on the outer instance, and the helper functions
 * reach them through Action.outer.
 */
package app.session;

import app.account.EditionLoader;
import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;
import app.core.data.mapper.ModelMapper;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DeleteVehicleImpl implements EditionLoader {

   public final PreferenceRepository preferences;
   public final MyVehicleRepository vehicleRepository;
   public final ModelMapper toEntity;

   public DeleteVehicleImpl(PreferenceRepository myPreferenceRepository,
                            MyVehicleRepository myVehicleRepository,
                            ModelMapper toEntity) {
      Intrinsics.checkNotNullParameter(myPreferenceRepository, "myPreferenceRepository");
      Intrinsics.checkNotNullParameter(myVehicleRepository, "myVehicleRepository");
      Intrinsics.checkNotNullParameter(toEntity, "toEntity");
      this.preferences = myPreferenceRepository;
      this.vehicleRepository = myVehicleRepository;
      this.toEntity = toEntity;
   }

   @Override public Single<Connectivity> loadEdition(MyVehicle vehicle) {
      Intrinsics.checkNotNullParameter(vehicle, "vehicle");

      // firstOrError takes only the vehicle list current at subscription, so the Single makes one
      // check and does not follow later changes; a source that completes empty ends with an error.
      Single result = vehicleRepository.observeVehicles().firstOrError().flatMap(new Action(this, vehicle));

      Intrinsics.checkNotNullExpressionValue(result, "myVehicles\n            .\u2026          }\n            }");
      return result;
   }

   // Deletes the vehicle when it is among the stored vehicles.
   static final class Action implements Function {
      /**
       * Gives ResolveSelectedVehicle and ZeroIfMismatch their route to the outer preference and
       * vehicle repositories.
       */
      final DeleteVehicleImpl outer;
      final MyVehicle vehicle;

      Action(DeleteVehicleImpl outer, MyVehicle vehicle) {
         this.outer = outer;
         this.vehicle = vehicle;
      }

      @Override
      public Object apply(Object o) {
         List it = (List) o;
         Intrinsics.checkNotNullParameter(it, "it");
         // collectionSizeOrDefault returns the list's size here, so the id list is allocated at
         // the right capacity.
         final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));

         for (MyVehicleEntity myVehicleEntity : (Iterable<MyVehicleEntity>) it) {
            long l = myVehicleEntity.id;
            arrayList.add(Long.valueOf(l));
         }

         Single changed;
         // Membership is decided by id alone: with stored ids [3, 7], vehicle 7 is deleted, while
         // vehicle 5 takes the else branch and nothing is deleted.
         if(arrayList.contains(vehicle.id)) {
            // Deletion runs first, then the selected-vehicle check; ToSuccessMapper discards the
            // Long that check yields, so every chain that completes reports the same value.
            changed = outer.vehicleRepository.delete(outer.toEntity.map(vehicle)).flatMap(new ResolveSelectedVehicle<>(this)).map(ToSuccessMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(changed, "myVehicleRepository.dele\u2026{ ChangeVehicle.Success }");
         } else {
            SingleJust just = new SingleJust<>(Connectivity.ServerError.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(ChangeVehicle.NotFound)");
            changed = just;
         }
         return changed;
      }
   }
}
