/*
 * Reads the firmware version string from the device information service of the given peripheral
 * and returns that read as a Single of Required<String>.
 */
package app.firmware.update;

import app.ble.gatt.BluetoothPeripheral;
import app.ble.uuid.CharacteristicNames;
import app.optional.Required;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirmwareVersionReader extends Lambda<io.reactivex.Single<Required<String>>> implements Function1<BluetoothPeripheral, io.reactivex.Single<Required<String>>> {
    public final FirmwareUpdate owner;

    @Override // kotlin.jvm.functions.Function1
    public io.reactivex.Single<Required<String>> invoke(BluetoothPeripheral bluetoothPeripheral) {
        BluetoothPeripheral bluetoothPeripheral2 = bluetoothPeripheral;
        x1.m.b.i.d(bluetoothPeripheral2, "peripheral");
        // Throws NullPointerException if the function was built with a null owner. The owner plays
        // no other part in the read.
        Objects.requireNonNull(this.owner);
        CharacteristicNames.DeviceInfoService deviceInformationService = CharacteristicNames.DeviceInfoService.INSTANCE;
        // The result comes straight from the peripheral's readString, without further mapping.
        return bluetoothPeripheral2.readString(CharacteristicNames.DeviceInfoService.firmwareVersion);
    }

    public FirmwareVersionReader(FirmwareUpdate firmwareUpdate) {
        super(1);
        this.owner = firmwareUpdate;
    }
}
