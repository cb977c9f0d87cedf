package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Matches entries whose vehicle value equals the one of the given entry.
 */
public final class SessionIdMatcher extends Lambda<Boolean> implements Function1<ChangedVehicle, Boolean> {
  public final ChangedVehicle session;

  public SessionIdMatcher(ChangedVehicle changedVehicle) {
    super(1);
    this.session = changedVehicle;
  }

  /**
   * Matches by vehicle value alone. Different entries for the same vehicle match, including the
   * given entry itself.
   */
  @Override
  public Boolean invoke(ChangedVehicle changedVehicle) {
    // Uses reference equality, so it only holds for a primitive or the same object.
    return changedVehicle.vehicle.id == this.session.vehicle.id;
  }
}
