/*
 * Detail-view form of a connector group: the mapped ConnectorsGroup2, a tariff section built from
 * TariffPart rows, and a stream of price ranges. The two nested types are plain value classes
 * compared by their fields, while the stream compares as the Observable object itself does. Each
 * class pairs equals with a hashCode over the same fields, keeping them usable as map keys or in
 * list diffing.
 */
package app.charging.model;

import io.reactivex.Observable;

import java.util.List;

import x1.m.b.i;

public final class DetailConnectorsGroup {
  public final ConnectorsGroup2 group;
  public final TariffSection tariffSection;
  /**
   * Separate from the group's own price stream; this one carries PriceRangeBase values.
   */
  public final Observable<PriceRangeBase> estimatesStream;

  public DetailConnectorsGroup(
      ConnectorsGroup2 group,
      TariffSection tariffSection,
      Observable<PriceRangeBase> estimatesStream) {
    i.d(group, "group");
    i.d(tariffSection, "tariffSection");
    i.d(estimatesStream, "estimatesStream");

    this.group = group;
    this.tariffSection = tariffSection;
    this.estimatesStream = estimatesStream;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof DetailConnectorsGroup) {
        DetailConnectorsGroup that = (DetailConnectorsGroup) other;
        if (i.a(this.group, that.group)
            && i.a(this.tariffSection, that.tariffSection)
            && i.a(this.estimatesStream, that.estimatesStream)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    int result = 0;
    ConnectorsGroup2 group = this.group;
    // Starts from the group hash times 31, then adds the tariffSection and stream hashes the same
    // way; null fields count as 0.
    result = (group != null ? group.hashCode() : 0) * 31;
    TariffSection tariffSection = this.tariffSection;
    result = (result + (tariffSection != null ? tariffSection.hashCode() : 0)) * 31;
    Observable estimatesStream = this.estimatesStream;
    return result + (estimatesStream != null ? estimatesStream.hashCode() : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder().
        append("DetailConnectorsGroup(group=").append(this.group).
        append(", tariffSection=").append(this.tariffSection).
        append(", estimatesStream=").append(this.estimatesStream).
        append(")");
    return builder.toString();
  }

  /**
   * One tariff row: a label, its displayed value and a drawable resource id for the icon.
   */
  public static final class TariffPart {
    public final String label;
    public final String value;
    /**
     * A resource id, compared as a plain int in equals and added directly into hashCode.
     */
    public final int icon;

    public TariffPart(String label, String value, int icon) {
      i.d(label, "label");
      i.d(value, "value");
      this.label = label;
      this.value = value;
      this.icon = icon;
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof DetailConnectorsGroup.TariffPart) {
          DetailConnectorsGroup.TariffPart that = (DetailConnectorsGroup.TariffPart) other;
          if (i.a(this.label, that.label)
              && i.a(this.value, that.value)
              && this.icon == that.icon) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      int result = 0;
      String label = this.label;
      result = (label != null ? label.hashCode() : 0) * 31;
      String value = this.value;
      // (labelHash * 31 + valueHash) * 31 + icon; e.g. label hash 2, value hash 3 and icon 5 give
      // (62 + 3) * 31 + 5 = 2020.
      return (result + (value != null ? value.hashCode() : 0)) * 31 + this.icon;
    }

    public String toString() {
      StringBuilder builder = new StringBuilder().
          append("PartP(label=").append(this.label).
          append(", value=").append(this.value).
          append(", icon=").append(this.icon).
          append(")");
      return builder.toString();
    }
  }

  /**
   * A titled block of tariff rows with a further value string.
   */
  public static final class TariffSection {
    /**
     * Rows are compared as a List, so order matters: the same parts in a different order make
     * unequal sections.
     */
    public final List<TariffPart> tariff;
    public final String label;
    public final String value;

    public TariffSection(List<TariffPart> tariff, String label, String value) {
      i.d(tariff, "tariff");
      i.d(label, "label");
      this.tariff = tariff;
      this.label = label;
      this.value = value;
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof DetailConnectorsGroup.TariffSection) {
          DetailConnectorsGroup.TariffSection that = (DetailConnectorsGroup.TariffSection) other;
          if (i.a(this.tariff, that.tariff)
              && i.a(this.label, that.label)
              && i.a(this.value, that.value)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      int result = 0;
      List tariff = this.tariff;
      result = (tariff != null ? tariff.hashCode() : 0) * 31;
      String label = this.label;
      result = (result + (label != null ? label.hashCode() : 0)) * 31;
      String value = this.value;
      // A null value adds 0 to the hash.
      return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
      StringBuilder builder = new StringBuilder().
          append("TariffSection(tariff=").append(this.tariff).
          append(", label=").append(this.label).
          append(", value=").append(this.value).
          append(")");
      return builder.toString();
    }
  }
}
