/*
 * Keeps an in-memory list of pending vehicle changes in a BehaviorRelay that starts as an empty
 * list. addChange appends a vehicle and updateChange replaces every entry with the same id by the
 * given vehicle; both read the relay's current list, build a new list and push it, inside a Single
 * that runs on subscription and then emits the vehicle itself. clear pushes an empty list.
 * Subscribers to observeChanges receive the current list first and then each new one.
 */
package app.charging.repository.impl;

import app.charging.repository.VehicleSyncRepository;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class VehicleStore implements VehicleSyncRepository {

  public final com.jakewharton.rxrelay2.BehaviorRelay<List<ChangedVehicle>> vehicles;

  public VehicleStore() {
    // Seeding with an empty list means the callables always find a value in the relay, and
    // observers get an empty list before any change.
    com.jakewharton.rxrelay2.BehaviorRelay relay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(kotlin.collections.CollectionsKt.emptyList());
    x1.m.b.i.c(relay, "BehaviorRelay.createDefa\u2026listOf<ChangedVehicle>())");
    vehicles = relay;
  }

  @Override
  public Observable<List<ChangedVehicle>> observeChanges() {
    return vehicles;
  }

  @Override
  public io.reactivex.Single<ChangedVehicle> addChange(ChangedVehicle vehicle) {
    x1.m.b.i.d(vehicle, "vehicle");
    Callable callable = new Callable() {
      @Override
      public Object call() {
        List<VehicleSyncRepository.ChangedVehicle> value = VehicleStore.this.vehicles.getValue();
        x1.m.b.i.b(value);
        x1.m.b.i.c(value, "cell.value!!");
        List<VehicleSyncRepository.ChangedVehicle> list = x1.i.l.A(value);
        // Duplicates are kept: adding the same vehicle twice leaves two entries, while
        // updateChange leaves one per id.
        list.add(vehicle);
        VehicleStore.this.vehicles.accept(list);
        return kotlin.Unit.INSTANCE;
      }
    }; // appends the vehicle to the current list of changes
    io.reactivex.Single<Unit> updateSingle = new io.reactivex.internal.operators.single.SingleFromCallable<>(callable);
    io.reactivex.Single mappedSingle = updateSingle.map(new AddVehicleMapper<>(vehicle));
    x1.m.b.i.c(mappedSingle, "Single.fromCallable {\n  \u2026        }.map { vehicle }");
    return mappedSingle;
  }

  @Override
  public io.reactivex.Single<ChangedVehicle> updateChange(ChangedVehicle vehicle) {
    x1.m.b.i.d(vehicle, "vehicle");
    Callable callable = new UpdateVehicleCallable(vehicle);
    final io.reactivex.Single<Unit> updateSingle = new io.reactivex.internal.operators.single.SingleFromCallable<>(callable);
    io.reactivex.Single mappedSingle = updateSingle.map(new RemoveVehicleMapper<>(vehicle));
    x1.m.b.i.c(mappedSingle, "Single.fromCallable {\n  \u2026        }.map { vehicle }");
    return mappedSingle;
  }

  @Override
  public void clear() {
    vehicles.accept(kotlin.collections.CollectionsKt.emptyList());
  }

  /**
   * Replaces the stored changes of the same vehicle id with the given vehicle.
   */
  final class UpdateVehicleCallable implements Callable {
    final ChangedVehicle vehicle;

    UpdateVehicleCallable(ChangedVehicle vehicle) {
      this.vehicle = vehicle;
    }

    @Override
    public Object call() {
      List<VehicleSyncRepository.ChangedVehicle> value = VehicleStore.this.vehicles.getValue();
      x1.m.b.i.b(value);
      x1.m.b.i.c(value, "cell.value!!");
      List<VehicleSyncRepository.ChangedVehicle> list = x1.i.l.A(value);
      // Example: stored [A(id 1), B(id 2), A'(id 1)], updated with A''(id 1), gives [B, A''];
      // every id 1 entry is removed and the new one goes to the end, so the order can change.
      CollectionsKt.removeAll(list, new SameVehicleFilter(this));
      list.add(vehicle);
      vehicles.accept(list);
      return Unit.INSTANCE;
    }
  }


}
