/*
 * Writes the bytes of one buffer frame to a fixed characteristic through the owner's
 * runGattOperation and wraps the outcome as Required. The label passed to runGattOperation is
 * "writeBuffer: ", then the described UUID, a space and the frame name.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ext.ble.BleExtensionsKt;
import app.optional.Required;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleJust;

public final class WriteBufferFunction extends Lambda<Single<Required<? extends Frame.Buffer>>> implements Function1<Frame.Buffer, Single<Required<? extends Frame.Buffer>>> {

  public final GattPeripheral owner;
  public final UUID uuid;
  public final BluetoothGattCharacteristic characteristic;


  public WriteBufferFunction(GattPeripheral gattPeripheral, UUID uuid, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
    super(1);
    this.owner = gattPeripheral;
    this.uuid = uuid;
    this.characteristic = bluetoothGattCharacteristic;
  }

  @Override
  public Single<Required<? extends Frame.Buffer>> invoke(final Frame.Buffer buffer) {
    StringBuilder sb = new StringBuilder();
    sb.append("writeBuffer: ");
    sb.append(BleExtensionsKt.describe(uuid));
    // Emits the written frame once the write completes, Missing on failure.
    return (Single) owner.runGattOperation(sb.append(' ').append(buffer.name).toString(), () -> {
      // setValue must come first because writeCharacteristic sends whatever value the
      // characteristic object holds at that moment; the boolean that writeCharacteristic returns
      // goes back to runGattOperation.
      characteristic.setValue(buffer.bytes);
      BluetoothGatt bluetoothGatt = owner.gatt;
      return bluetoothGatt.writeCharacteristic(WriteBufferFunction.this.characteristic);
    }).andThen(new SingleJust<Required>(new Required.Present<>(buffer)))
        .onErrorReturnItem(Required.Missing.INSTANCE);
  }
}
