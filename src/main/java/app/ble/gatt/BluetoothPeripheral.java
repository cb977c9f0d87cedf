package app.ble.gatt;

import app.optional.Required;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

/**
 * A connected charge point as the hand shake and the registry see it: reads and writes of single
 * characteristic values. A value that can't be read or written comes back as Missing.
 */
public interface BluetoothPeripheral {

  /** Reads a characteristic as UTF-8 text. */
  Single<Required<String>> readString(UUID characteristicUuid);

  /**
   * A text sent in numbered frames, joined once every frame has come: read, or followed through
   * its notifications (viaNotify).
   */
  Observable<String> readString(UUID characteristicUuid, boolean viaNotify);

  /** Reads a characteristic as an unsigned 8-bit number. */
  Single<Required<Integer>> readInt(UUID characteristicUuid);

  /** Writes a text as numbered frames, sized to the device's MTU. */
  Single<Required<GattClient.GattStatus>> writeString(UUID characteristicUuid, String value);

  /** Follows the notifications of a characteristic, each as an unsigned 8-bit number. */
  Observable<Integer> observeInt(UUID characteristicUuid);

  /**
   * Writes a one-byte request code to a state characteristic (the hand shake writes 1, the
   * request to authorize, to the authorization state).
   */
  Single<Required<GattClient.GattStatus>> writeRequest(UUID characteristicUuid, int request);
}
