package app.ble.gatt;

/**
 * Passes only Connected events.
 */
public final class ConnectedStateFilter<T> implements v1.c.h0.m {
  public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter<>();

  @Override
  public boolean test(Object o) {
    Peripheral.ConnectionStateEvent it = (Peripheral.ConnectionStateEvent) o;
    return it instanceof Peripheral.ConnectionStateEvent.Connected;
  }
}
