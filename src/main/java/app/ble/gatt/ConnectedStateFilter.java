/*
 * Rx predicate that is true only for Connected events; connect uses it with takeUntil to end the
 * retrying connection phase once a connection is made.
 */
package app.ble.gatt;

import io.reactivex.functions.Predicate;

public final class ConnectedStateFilter<T> implements Predicate {
  public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter<>();

  @Override
  public boolean test(Object o) {
    Peripheral.ConnectionStateEvent it = (Peripheral.ConnectionStateEvent) o;
    return it instanceof Peripheral.ConnectionStateEvent.Connected;
  }
}
