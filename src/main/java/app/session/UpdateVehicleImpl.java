/*
 * Updates a stored vehicle only if it already exists. fetchResult reads the first vehicle list
 * from the repository and collects the stored ids. When the vehicle's id is among them, it writes
 * the mapped entity through update and maps the result with ToChangeSuccess. Otherwise it emits
 * Connectivity.ServerError without touching the repository.
 */
package app.session;

import app.account.PaymentResultSource;
import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;
import app.core.data.mapper.ModelMapper;
import app.subscription.countries.MyVehicleRepository;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UpdateVehicleImpl implements PaymentResultSource {

   public final ModelMapper toEntity;
   public final MyVehicleRepository vehicleRepository;

   public UpdateVehicleImpl(MyVehicleRepository myVehicleRepository, ModelMapper toEntity) {
      Intrinsics.checkNotNullParameter(myVehicleRepository, "myVehicleRepository");
      Intrinsics.checkNotNullParameter(toEntity, "toEntity");
      this.vehicleRepository = myVehicleRepository;
      this.toEntity = toEntity;
   }

   @Override
   public Single<Connectivity> fetchResult(MyVehicle vehicle) {
      Intrinsics.checkNotNullParameter(vehicle, "vehicle");

      // firstOrError reads one snapshot of the vehicle list at subscription; a source that
      // completes empty ends with an error.
      Single result = vehicleRepository.observeVehicles().firstOrError().flatMap(new Function() {
          @Override
          public Object apply(Object o) {
             List it = (List) o;
             Intrinsics.checkNotNullParameter(it, "it");
             // Collects the stored ids as Longs for the membership test, with capacity equal to
             // the list size.
             ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));

             for (MyVehicleEntity myVehicleEntity : (Iterable<MyVehicleEntity>) it) {
                long l = myVehicleEntity.id;
                arrayList.add(Long.valueOf(l));
             }

             Single changed;
             // Example: with stored ids [2, 4], vehicle 4 is written through update, while vehicle
             // 9 leads to ServerError.
             if (arrayList.contains(vehicle.id)) {
                // toEntity converts the vehicle into the repository's entity form before the
                // write.
                changed = vehicleRepository.update(toEntity.map(vehicle)).map(ToChangeSuccess.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(changed, "myVehicleRepository.upda\u2026{ ChangeVehicle.Success }");
             } else {
                SingleJust just = new SingleJust<>(Connectivity.ServerError.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(just, "Single.just(ChangeVehicle.NotFound)");
                changed = just;
             }
             return changed;
          }
      });
      Intrinsics.checkNotNullExpressionValue(result, "myVehicles\n            .\u2026          }\n            }");
      return result;
   }
}
