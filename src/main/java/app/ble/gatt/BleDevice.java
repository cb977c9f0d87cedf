/*
 * Adapter that turns the peripheral's connection and discovery events into the connection flow's
 * own ConnectionState and Event types. Every characteristic read, write and notification is passed
 * through untouched. It keeps no state beyond the wrapped peripheral, so each connect or events
 * call starts a fresh stream from it.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattService;

import app.optional.Required;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

/**
 * A found charge point as the connection flow sees it: its link state and its service discovery,
 * told in the flow's terms, over the GATT connection it wraps. Reads and writes go straight to
 * that connection.
 */
public final class BleDevice implements BluetoothPeripheral {
  public final Peripheral peripheral;

  public BleDevice(Peripheral peripheral) {
    this.peripheral = peripheral;
  }

  /** Connects; Connected, Disconnected, or Unknown for a failed or half-open link. */
  public Observable<ConnectionState> connect() {
    // ConnectionFailed falls through to Unknown, so the flow only ever sees its own three states.
    return this.peripheral.connect().map(event -> {
      if (event instanceof Peripheral.ConnectionStateEvent.Connected) {
        return ConnectionState.Connected.INSTANCE;
      }
      if (event instanceof Peripheral.ConnectionStateEvent.Disconnected) {
        return ConnectionState.Disconnected.INSTANCE;
      }
      return ConnectionState.Unknown.INSTANCE;
    });
  }

  /** Discovers the services; Connected once they are known and can be used. */
  public Observable<Event> events() {
    // The private constructor of ServicesStateEvent leaves Discovered as its only subclass, so
    // this cast always holds. The service list is passed on as the same list object.
    return this.peripheral.discoverServices().map(event -> new Event.Connected(((Peripheral.ServicesStateEvent.Discovered) event).services));
  }

  /**
   * Hands straight to the peripheral; nothing held here changes.
   */
  public void disconnect() {
    this.peripheral.disconnect();
  }

  /**
   * This and the reads, writes and notifications below return the peripheral's own streams
   * unchanged, with no retry or mapping.
   */
  @Override
  public Single<Required<String>> readString(UUID characteristicUuid) {
    return this.peripheral.readString(characteristicUuid);
  }

  @Override
  public Observable<String> readString(UUID characteristicUuid, boolean viaNotify) {
    return this.peripheral.readString(characteristicUuid, viaNotify);
  }

  @Override
  public Single<Required<Integer>> readInt(UUID characteristicUuid) {
    return this.peripheral.readInt(characteristicUuid);
  }

  @Override
  public Single<Required<GattClient.GattStatus>> writeString(UUID characteristicUuid, String value) {
    return this.peripheral.writeString(characteristicUuid, value);
  }

  @Override
  public Observable<Integer> observeInt(UUID characteristicUuid) {
    return this.peripheral.observeInt(characteristicUuid);
  }

  @Override
  public Single<Required<GattClient.GattStatus>> writeRequest(UUID characteristicUuid, int request) {
    return this.peripheral.writeRequest(characteristicUuid, request);
  }

  @Override
  public String toString() {
    return "BleDevice(" + this.peripheral + ")";
  }

  /**
   * A closed set of three singletons behind a private constructor, so states can be compared by
   * identity or with instanceof.
   */
  public abstract static class ConnectionState {
    private ConnectionState() {
    }

    public static final class Connected extends ConnectionState {
      public static final Connected INSTANCE = new Connected();

      @Override
      public String toString() {
        return "Connected";
      }
    }

    public static final class Disconnected extends ConnectionState {
      public static final Disconnected INSTANCE = new Disconnected();

      @Override
      public String toString() {
        return "Disconnected";
      }
    }

    public static final class Unknown extends ConnectionState {
      public static final Unknown INSTANCE = new Unknown();

      @Override
      public String toString() {
        return "Unknown";
      }
    }
  }

  /**
   * Event is closed by its private constructor; Connected is its only kind and carries the
   * discovered services.
   */
  public abstract static class Event {
    private Event() {
    }

    /** The services are discovered: the device is ready for reads and writes. */
    public static final class Connected extends Event {
      public final List<BluetoothGattService> services;

      public Connected(List<BluetoothGattService> services) {
        this.services = services;
      }

      @Override
      public String toString() {
        return "Connected(services=" + this.services + ")";
      }
    }
  }
}
