/*
 * Maps an integer to the AuthorizationState constant at that ordinal. BleHandShake uses it for the
 * one-off read of the current state.
 */
package app.firmware.update;

import app.ble.uuid.CharacteristicNames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntToAuthStateMapper extends Lambda<CharacteristicNames.AuthorizationService.AuthorizationState> implements Function1<Integer, CharacteristicNames.AuthorizationService.AuthorizationState> {
    public static final IntToAuthStateMapper INSTANCE = new IntToAuthStateMapper();

    public IntToAuthStateMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public CharacteristicNames.AuthorizationService.AuthorizationState invoke(Integer value) {
        int intValue = value.intValue();
        // A negative value, or one at or beyond the number of constants, throws
        // ArrayIndexOutOfBoundsException.
        return CharacteristicNames.AuthorizationService.AuthorizationState.values()[intValue];
    }
}
