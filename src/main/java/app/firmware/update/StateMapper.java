/*
 * Turns a firmware update state read from the device into at most one FirmwareUpdate.State2 value,
 * choosing by the ordinal of the constant. Ordinals 5, 6 and 8 map to fixed transferring states.
 * Ordinal 7 defers to the source Single and yields Scheduled once it succeeds. Every other state
 * is logged at verbose level and dropped.
 */
package app.firmware.update;

import io.reactivex.Maybe;
import app.ble.uuid.CharacteristicNames;
import io.reactivex.functions.Function;

public final class StateMapper<T, R> implements Function {
    public final FirmwareUpdate owner;
    public final io.reactivex.Single source;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState state = (CharacteristicNames.FirmwareUpdateService.FirmwareUpdateState) obj;
        x1.m.b.i.d(state, "it");
        // The cases depend on ordinal positions, so reordering the FirmwareUpdateState constants
        // changes what each state maps to.
        switch (state.ordinal()) {
            case 8:
                FirmwareUpdate.State2.Transferring.Completed completed = FirmwareUpdate.State2.Transferring.Completed.INSTANCE;
                return Maybe.just(completed);
            case 7:
                // The source value is discarded by IdleStateMapper. An error from the source comes
                // through as an error of this Maybe.
                return this.source.map(IdleStateMapper.INSTANCE).toMaybe();
            case 6:
                FirmwareUpdate.State2.Transferring.Rebooting rebooting = FirmwareUpdate.State2.Transferring.Rebooting.INSTANCE;
                return Maybe.just(rebooting);
            case 5:
                FirmwareUpdate.State2.Transferring.Installing installing = FirmwareUpdate.State2.Transferring.Installing.INSTANCE;
                return Maybe.just(installing);
            default:
                FirmwareUpdate firmwareUpdate = this.owner;
                if (firmwareUpdate.enabled) {
                    firmwareUpdate.logger.verbose(firmwareUpdate.logTag, "observeState state: " + state);
                }
                return Maybe.empty();
        }
    }

    public StateMapper(FirmwareUpdate firmwareUpdate, io.reactivex.Single source) {
        this.owner = firmwareUpdate;
        this.source = source;
    }
}
