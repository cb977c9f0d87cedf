/*
 * Error-recovery function for connect's onErrorReturn: DisconnectedException becomes Disconnected
 * and ConnectionFailedException becomes ConnectionFailed, so these two failures reach subscribers
 * as state events.
 */
package app.ble.gatt;

import io.reactivex.functions.Function;

public final class ConnectionStateFromError<T, R> implements Function {
  public static final ConnectionStateFromError INSTANCE = new ConnectionStateFromError<>();

  @Override
  public Object apply(Object it) {
    try {
      Throwable it2 = (Throwable) it;
      Peripheral.ConnectionStateEvent state;
      if (it2 instanceof GattPeripheral.DisconnectedException) {
        state = Peripheral.ConnectionStateEvent.Disconnected.INSTANCE;
      } else {
        if (!(it2 instanceof GattPeripheral.ConnectionFailedException)) {
          // Any other error, such as a timeout, is rethrown unchanged so the stream still fails
          // with it.
          throw it2;
        }
        state = Peripheral.ConnectionStateEvent.ConnectionFailed.INSTANCE;
      }
      return state;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  // Rethrows the throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
