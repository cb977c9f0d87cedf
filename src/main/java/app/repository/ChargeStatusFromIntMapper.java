/*
 * Converts an integer into a ChargingAuthorizationMode by indexing the enum's declaration order.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.ChargingControlService.ChargingAuthorizationMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargeStatusFromIntMapper extends Lambda<ChargingAuthorizationMode> implements Function1<Integer, ChargingAuthorizationMode> {
    public final static ChargeStatusFromIntMapper INSTANCE = new ChargeStatusFromIntMapper();

    public final ChargingAuthorizationMode invoke(int it) {
        // Index 0 yields the first declared constant; a negative value, or one at or past the
        // number of constants, throws ArrayIndexOutOfBoundsException.
        return ChargingAuthorizationMode.values()[it];
    }

    @Override
    public ChargingAuthorizationMode invoke(Integer obj) {
        return invoke(obj.intValue());
    }

    public ChargeStatusFromIntMapper() {
        super(1);
    }
}
