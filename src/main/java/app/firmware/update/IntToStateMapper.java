/*
 * Maps an integer to the FirmwareUpdateState constant at that ordinal, the form that StateMapper
 * switches on.
 */
package app.firmware.update;

import app.ble.uuid.CharacteristicNames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntToStateMapper extends Lambda<CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState> implements Function1<Integer, CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState> {
    public static final IntToStateMapper INSTANCE = new IntToStateMapper();

    public IntToStateMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState invoke(Integer value) {
        int intValue = value.intValue();
        // An out-of-range value throws ArrayIndexOutOfBoundsException, so the enum needs a
        // constant for every value passed in.
        return CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState.values()[intValue];
    }
}
