/*
 * Immutable bundle of data for one charge point's detail view: address, a distance that arrives
 * later, connector groups with their tariffs, availability, access hours and operator text fields.
 * Every field is public and final, so consumers read it directly and nothing changes after
 * construction.
 */
package app.charging.model;

import java.util.List;

import io.reactivex.Single;
import x1.m.b.i;

public final class ChargePointDetails {
  public final String address;
  /**
   * The distance is a one-shot Single, so the details can be built before the distance is known;
   * its value can be turned into text with formatDistance.
   */
  public final Single<Distance> distanceSingle;
  /**
   * One entry per connector group, each pairing ConnectorsGroup2 data with a tariff section and
   * its own price stream.
   */
  public final List<DetailConnectorsGroup> groups;
  public final boolean available;
  public final Availability accessHours;
  public final String info;
  public final String operatorName;
  public final String externalId;
  public final String lastUpdated;

  public ChargePointDetails(
      long id,
      String address,
      Single<Distance> distanceSingle,
      List<DetailConnectorsGroup> groups,
      boolean available,
      Availability accessHours,
      String info,
      String operatorName,
      String externalId,
      String lastUpdated) {
    i.d(address, "address");
    i.d(distanceSingle, "distanceSingle");
    i.d(groups, "groups");
    i.d(accessHours, "accessHours");
    i.d(info, "info");
    i.d(operatorName, "operatorName");
    i.d(externalId, "externalId");
    i.d(lastUpdated, "lastUpdated");

    this.address = address;
    this.distanceSingle = distanceSingle;
    this.groups = groups;
    this.available = available;
    this.accessHours = accessHours;
    this.info = info;
    this.operatorName = operatorName;
    this.externalId = externalId;
    this.lastUpdated = lastUpdated;
  }
}
