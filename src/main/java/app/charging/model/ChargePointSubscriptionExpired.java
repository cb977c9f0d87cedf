/*
 * Value object announcing that a subscription for one location ended, carrying the location id and
 * its address. equals and hashCode use both fields, so two events for the same location with
 * different addresses are distinct.
 */
package app.charging.model;

import app.time.duration.AvaId;

import x1.m.b.i;

public final class ChargePointSubscriptionExpired {
  public final AvaId locationId;
  public final String address;

  public ChargePointSubscriptionExpired(AvaId locationId, String address) {
    i.d(locationId, "locationId");
    this.locationId = locationId;
    this.address = address;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ChargePointSubscriptionExpired) {
        ChargePointSubscriptionExpired that = (ChargePointSubscriptionExpired) other;
        if (i.a(this.locationId, that.locationId) && i.a(this.address, that.address)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // The location id hash times 31, plus the address hash; a null address adds 0.
    int result = (this.locationId != null ? this.locationId.hashCode() : 0) * 31;
    String address = this.address;
    return result + (address != null ? address.hashCode() : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder().
        append("ChargePointStatusSubscriptionExpired(locationId=").append(this.locationId).
        append(", address=").append(this.address).
        append(")");
    return builder.toString();
  }
}
