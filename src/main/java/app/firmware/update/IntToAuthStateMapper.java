package app.firmware.update;

import app.ble.uuid.CharacteristicNames;

import kotlin.jvm.functions.Function1;

/**
 * Converts a raw int to an AuthorizationState by ordinal; a value outside the enum range throws
 * ArrayIndexOutOfBoundsException.
 */
public final class IntToAuthStateMapper extends x1.m.b.j<CharacteristicNames.AuthorizationService.AuthorizationState> implements Function1<Integer, CharacteristicNames.AuthorizationService.AuthorizationState> {
    public static final IntToAuthStateMapper INSTANCE = new IntToAuthStateMapper();

    public IntToAuthStateMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public CharacteristicNames.AuthorizationService.AuthorizationState invoke(Integer value) {
        int intValue = value.intValue();
        return CharacteristicNames.AuthorizationService.AuthorizationState.values()[intValue];
    }
}
