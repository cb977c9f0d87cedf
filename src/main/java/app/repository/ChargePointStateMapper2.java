/*
 * Maps a charging authorization mode to a progress state by its enum ordinal: ordinals 0 and 2
 * give running, and ordinal 1 gives idle.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames;
import app.common.state.Progress;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargePointStateMapper2 extends Lambda<Progress> implements Function1<CharacteristicNames.ChargingControlService.ChargingAuthorizationMode, Progress> {
    public static final ChargePointStateMapper2 INSTANCE = new ChargePointStateMapper2();

    public ChargePointStateMapper2() {
        super(1);
    }

    @Override
    public Progress invoke(CharacteristicNames.ChargingControlService.ChargingAuthorizationMode chargingAuthorizationMode) {
        // The mapping rests on declaration order, so reordering the mode constants changes the
        // result. Any ordinal above 2 throws NoWhenBranchMatchedException, and a null mode throws
        // NullPointerException here.
        int ordinal = chargingAuthorizationMode.ordinal();
        Progress progress;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                progress = Progress.ProgressRunning.INSTANCE;
            } else {
                progress = Progress.ProgressIdle.INSTANCE;
            }
        } else {
            progress = Progress.ProgressRunning.INSTANCE;
        }
        return progress;
    }
}
