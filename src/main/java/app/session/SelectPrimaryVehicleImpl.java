/*
 * Makes a vehicle the primary one by passing its id to the preference repository, then emits the
 * same MyVehicle object in place of the repository's result.
 */
package app.session;

import app.account.EditionUpdater;
import app.charging.session.MyVehicle;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;
import x1.m.b.i;

public final class SelectPrimaryVehicleImpl implements EditionUpdater {
  public final PreferenceRepository preferenceRepository;
  public final SubscriptionGuard checkThread;

  public SelectPrimaryVehicleImpl(PreferenceRepository preferenceRepository, SubscriptionGuard checkThread) {
    i.d(preferenceRepository, "preferenceRepository");
    i.d(checkThread, "checkThread");
    this.preferenceRepository = preferenceRepository;
    this.checkThread = checkThread;
  }

  @Override
  public io.reactivex.Single<MyVehicle> updateEdition(MyVehicle vehicle) {
    i.d(vehicle, "vehicle");
    // The consumer from checkThread.createGuard runs when the Single is subscribed, and
    // PrimaryVehicleMapper discards the repository's Long result.
    io.reactivex.Single single = preferenceRepository.updatePrimaryVehicle(vehicle.id).doOnSubscribe(checkThread.createGuard("SelectPrimaryVehicleImpl invoke")).map(new PrimaryVehicleMapper<>(vehicle));
    i.c(single, "preferenceRepository.upd\u2026         .map { vehicle }");
    return single;
  }
}
