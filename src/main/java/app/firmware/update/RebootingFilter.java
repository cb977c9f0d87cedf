/*
 * Lets through only the IS_REBOOTING firmware update state and filters out every other state. The
 * identity comparison is exact for enum constants.
 */
package app.firmware.update;

import app.ble.uuid.CharacteristicNames;
import io.reactivex.functions.Predicate;

public final class RebootingFilter<T> implements Predicate {
    public static final RebootingFilter INSTANCE = new RebootingFilter<>();

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState firmwareUpdateState = (CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState) obj;
        x1.m.b.i.d(firmwareUpdateState, "it");
        return firmwareUpdateState == CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState.IS_REBOOTING;
    }
}
