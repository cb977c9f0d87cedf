/*
 * Orders changed vehicle entries by passing their ids to the helper i, with the second entry's id
 * first. Arguments that are not ChangedVehicle throw ClassCastException.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;

import java.util.Comparator;

/**
 * Orders entries by id in descending order.
 */
public final class SessionDateComparator<T> implements Comparator<T> {
  @Override 
  public final int compare(T first, T second) {
    return v1.c.l0.a.i(((ChangedVehicle) second).id, ((ChangedVehicle) first).id);
  }
}
