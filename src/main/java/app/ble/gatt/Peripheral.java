/*
 * The full operation set of a GATT connection: the connection and discovery streams, byte, enum
 * and file writes, and notification streams. Its default methods map each BluetoothPeripheral call
 * onto the matching Peripheral call: readString to readStringValue, readInt to readIntValue,
 * observeInt to observeEnum and writeRequest to writeEnum. An implementation therefore only writes
 * the Peripheral versions. The nested event types are closed by private constructors, so the
 * listed subclasses are the only ones.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattService;

import app.optional.Required;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * One GATT connection to a charge point (GattPeripheral): connecting, service discovery and the
 * characteristic operations. The BluetoothPeripheral names are the same operations.
 */
public interface Peripheral extends BluetoothPeripheral {

  Observable<ConnectionStateEvent> connect();

  void disconnect();

  Observable<ServicesStateEvent> discoverServices();

  Single<Required<GattClient.GattStatus>> writeBytes(UUID characteristicUuid, byte[] compound);

  Single<Required<GattClient.GattStatus>> writeEnum(UUID characteristicUuid, int value);

  /**
   * Returns a Flowable, so a slow consumer of the chunk stream can apply backpressure.
   */
  Flowable<Required<Frame.Chunk>> writeFile(UUID characteristicUuid, File value);

  Observable<Integer> observeEnum(UUID characteristicUuid);

  Observable<String> observeString(UUID characteristicUuid);

  /**
   * Redeclared from BluetoothPeripheral with no default, so each implementation must supply it.
   */
  Observable<String> readString(UUID characteristicUuid, boolean viaNotify);

  Single<Required<String>> readStringValue(UUID characteristicUuid);

  Single<Required<Integer>> readIntValue(UUID characteristicUuid);

  /**
   * These defaults only forward. BleDevice calls these names, so its calls reach readStringValue,
   * readIntValue, observeEnum and writeEnum.
   */
  @Override
  default Single<Required<String>> readString(UUID characteristicUuid) {
    return readStringValue(characteristicUuid);
  }

  @Override
  default Single<Required<Integer>> readInt(UUID characteristicUuid) {
    return readIntValue(characteristicUuid);
  }

  @Override
  default Observable<Integer> observeInt(UUID characteristicUuid) {
    return observeEnum(characteristicUuid);
  }

  @Override
  default Single<Required<GattClient.GattStatus>> writeRequest(UUID characteristicUuid, int request) {
    return writeEnum(characteristicUuid, request);
  }

  /** The link state as the GATT callback reports it. */
  abstract class ConnectionStateEvent {
    /**
     * The events are singletons compared by identity, and BleDevice tells them apart with
     * instanceof.
     */
    private ConnectionStateEvent() {
    }

    public static final class Connected extends ConnectionStateEvent {
      public static final Connected INSTANCE = new Connected();

      @Override
      public String toString() {
        return "Connected";
      }
    }

    public static final class Disconnected extends ConnectionStateEvent {
      public static final Disconnected INSTANCE = new Disconnected();

      @Override
      public String toString() {
        return "Disconnected";
      }
    }

    /** Any other state (connecting, disconnecting) after a connect request. */
    public static final class ConnectionFailed extends ConnectionStateEvent {
      public static final ConnectionFailed INSTANCE = new ConnectionFailed();

      @Override
      public String toString() {
        return "ConnectionFailed";
      }
    }
  }

  abstract class ServicesStateEvent {
    private ServicesStateEvent() {
    }

    public static final class Discovered extends ServicesStateEvent {
      public final List<BluetoothGattService> services;

      public Discovered(List<BluetoothGattService> services) {
        this.services = services;
      }

      @Override
      public String toString() {
        return "Discovered(services=" + this.services + ")";
      }
    }
  }

  /** Notifications of a characteristic could not be switched on. */
  final class Unavailable extends Throwable {
    /**
     * A single shared instance: its stack trace is captured once, when the class is first loaded,
     * and is the same for every failure.
     */
    public static final Unavailable INSTANCE = new Unavailable();

    private Unavailable() {
      super("characteristic notifications unavailable");
    }
  }
}
