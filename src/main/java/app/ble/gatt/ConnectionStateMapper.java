/*
 * Maps a connection state event to a Single in one of two modes picked by the constructor
 * argument. connectMapper (mode 0) turns Disconnected and ConnectionFailed into error Singles, so
 * connect's retryWhen sees them and resubscribes, while Connected passes through. disconnectMapper
 * (mode 1) passes every state through unchanged, so later states reach the caller as events.
 */
package app.ble.gatt;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ConnectionStateMapper<T, R> implements Function {
  public static final ConnectionStateMapper connectMapper = new ConnectionStateMapper<>(0);
  public static final ConnectionStateMapper disconnectMapper = new ConnectionStateMapper<>(1);
  public final int mode;

  @Override
  public final Object apply(Object it) {
    int ordinal = this.mode;
    if (ordinal == 0) {
      Peripheral.ConnectionStateEvent it2 = (Peripheral.ConnectionStateEvent) it;
      Single xVar = null;
      if (x1.m.b.i.a(it2, Peripheral.ConnectionStateEvent.Connected.INSTANCE)) {
        xVar = Single.just(it2);
      } else if (x1.m.b.i.a(it2, Peripheral.ConnectionStateEvent.Disconnected.INSTANCE)) {
        xVar = Single.error(GattPeripheral.DisconnectedException.INSTANCE);
      } else if (x1.m.b.i.a(it2, Peripheral.ConnectionStateEvent.ConnectionFailed.INSTANCE)) {
        xVar = Single.error(GattPeripheral.ConnectionFailedException.INSTANCE);
      } else {
        // A state other than the three singletons raises NoWhenBranchMatchedException, which fails
        // the flatMapSingle.
        throw new kotlin.NoWhenBranchMatchedException();
      }
      return xVar;
    } else if (ordinal == 1) {
      Peripheral.ConnectionStateEvent it3 = (Peripheral.ConnectionStateEvent) it;
      Single rVar = null;
      if (x1.m.b.i.a(it3, Peripheral.ConnectionStateEvent.Connected.INSTANCE)) {
        rVar = Single.just(it3);
      } else if (x1.m.b.i.a(it3, Peripheral.ConnectionStateEvent.Disconnected.INSTANCE)) {
        rVar = Single.just(it3);
      } else if (x1.m.b.i.a(it3, Peripheral.ConnectionStateEvent.ConnectionFailed.INSTANCE)) {
        rVar = Single.just(it3);
      } else {
        throw new kotlin.NoWhenBranchMatchedException();
      }
      return rVar;
    } else {
      // Any mode other than 0 or 1 ends here: throw null raises a NullPointerException.
      throw null;
    }
  }

  public ConnectionStateMapper(int mode) {
    this.mode = mode;
  }
}
