/*
 * Converts a state notification integer into a FirmwareUpdateState by its position in values(); an
 * index outside the enum's range throws ArrayIndexOutOfBoundsException.
 */
package app.firmware.update;

import app.ble.uuid.CharacteristicNames.FirmwareUpdateService;
import io.reactivex.functions.Function;

public final class StateIndexMapper<T, R> implements Function {

    public static final StateIndexMapper INSTANCE = new StateIndexMapper<>();

    @Override
    public Object apply(Object o) {
        Integer index = (Integer) o;
        x1.m.b.i.d(index, "it");
        return FirmwareUpdateService.FirmwareUpdateState.values()[index.intValue()];
    }
}
