/*
 * Raw connector group: an id, the connector shared by the group, one status code per connector and
 * a stream of cost estimates. ConnectorsGroupMapper2 turns it into a display group, calling
 * countStatus for codes 1, 2, 3 and 0 and feeding estimatesStream into its price stream.
 */
package app.charging.model;

import app.charging.session.Connector;
import app.charging.session.Estimate;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import x1.m.b.i;

public final class ConnectorsGroup {
  public final int id;
  public final Connector connector;
  /**
   * One int per connector; countStatus only counts values, so order does not matter there, though
   * it does for equals.
   */
  public final List<Integer> statuses;
  public final Observable<Estimate> estimatesStream;

  public ConnectorsGroup(
      int id,
      Connector connector,
      List<Integer> statuses,
      Observable<Estimate> estimatesStream) {
    i.d(connector, "connector");
    i.d(statuses, "statuses");
    i.d(estimatesStream, "estimatesStream");

    this.id = id;
    this.connector = connector;
    this.statuses = statuses;
    this.estimatesStream = estimatesStream;
  }

  // Number of connectors in this group that are in the given status.
  public final int countStatus(int status) {
    // Collects the matches, then returns their size; e.g. statuses [1, 2, 1, 0] with status 1
    // gives 2, and an empty list gives 0.
    Collection<Integer> matching = new ArrayList<>();
    for (Integer it : this.statuses) {
      // Each Integer is unboxed for the comparison, so a null element throws NullPointerException.
      if (it == status) {
        matching.add(it);
      }
    }
    return matching.size();
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ConnectorsGroup) {
        ConnectorsGroup that = (ConnectorsGroup) other;
        // estimatesStream is part of equality, so two groups with identical data but separately
        // created streams are equal only if those stream objects themselves compare equal.
        if (this.id == that.id && i.a(this.connector, that.connector)
            && i.a(this.statuses, that.statuses)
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
    // A chain with multiplier 31 over id, connector, statuses and estimatesStream, with null
    // fields counted as 0.
    int result = this.id * 31;
    Connector connector = this.connector;
    result = (result + (connector != null ? connector.hashCode() : 0)) * 31;
    List statuses = this.statuses;
    result = (result + (statuses != null ? statuses.hashCode() : 0)) * 31;
    Observable estimatesStream = this.estimatesStream;
    return result + (estimatesStream != null ? estimatesStream.hashCode() : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder().
        append("ConnectorsGroup(id=").append(this.id).
        append(", connector=").append(this.connector).
        append(", statuses=").append(this.statuses).
        append(", estimatesStream=").append(this.estimatesStream).
        append(")");
    return builder.toString();
  }
}
