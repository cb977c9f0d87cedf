/*
 * Starts the firmware upload for one peripheral. It reads the update state characteristic,
 * converts the integer through IntToStateMapper, and hands the state to UploadFileFunction, which
 * decides whether to upload. It holds the updater and the firmware file, which the later stages
 * read through their owner field.
 */
package app.firmware.update;

import app.ble.gatt.GattPeripheral;
import app.ble.uuid.CharacteristicNames.FirmwareUpdateService;
import app.ext.common.CommonExtensionsKt;
import app.optional.Required;
import io.reactivex.Observable;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PeripheralUploadFunction extends Lambda<Observable<Required<? extends FirmwareUpdate.State2>>> implements Function1<GattPeripheral, Observable<Required<? extends FirmwareUpdate.State2>>> {

    public final FirmwareUpdate updater;

    public final File firmwareFile;

    public PeripheralUploadFunction(FirmwareUpdate updater, File firmwareFile) {
        super(1);
        this.updater = updater;
        this.firmwareFile = firmwareFile;
    }

    @Override
    public Observable<Required<? extends FirmwareUpdate.State2>> invoke(GattPeripheral peripheral) {
        x1.m.b.i.d(peripheral, "peripheral");
        Objects.requireNonNull(this.updater);
        FirmwareUpdateService service = FirmwareUpdateService.INSTANCE;
        // UploadFileFunction gets this same peripheral, so the later writes and state reads go to
        // the device whose state was read here.
        return CommonExtensionsKt.flatMapObservableSome(CommonExtensionsKt.mapSome(peripheral.readIntValue(FirmwareUpdateService.firmwareUpdateState), IntToStateMapper.INSTANCE), (Function1) new UploadFileFunction(this, peripheral));
    }
}
