/*
 * Distance as a whole number of meters plus a PlainState that formatDistance uses to pick metric
 * or mile output; equality and hash cover both fields.
 */
package app.charging.model;

import app.charging.session.PlainState;

import x1.m.b.i;

public final class Distance {
  /**
   * Always stored in meters whatever the unit; conversion happens only when formatting.
   */
  public final long meters;
  public final PlainState distanceUnit;

  public Distance(long meters, PlainState distanceUnit) {
    i.d(distanceUnit, "distanceUnit");
    this.meters = meters;
    this.distanceUnit = distanceUnit;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Distance) {
        Distance that = (Distance) other;
        if (this.meters == that.meters && i.a(this.distanceUnit, that.distanceUnit)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    long meters = this.meters;
    // Folds the 64-bit value into 32 bits the way Long.hashCode does; e.g. 1500 meters has zero
    // high bits and hashes to 1500.
    int result = (int) (meters ^ meters >>> 32);
    PlainState distanceUnit = this.distanceUnit;
    return result * 31 + (distanceUnit != null ? distanceUnit.hashCode() : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder().
        append("Distance(meters=").append(this.meters).
        append(", distanceUnit=").append(this.distanceUnit).
        append(")");
    return builder.toString();
  }
}
