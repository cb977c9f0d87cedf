/*
 * Reads the charging authorization mode characteristic from an open GattSession as an integer,
 * wrapped in Required inside a Single.
 */
package app.repository;

import app.ble.gatt.GattSession;
import app.ble.uuid.CharacteristicNames.ChargingControlService;
import app.optional.Required;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the charging authorization mode from the gatt characteristics
 */
public final class ProfileCharacteristicLookup extends Lambda<Single<Required<? extends Integer>>> implements Function1<GattSession, Single<Required<? extends Integer>>> {
    public static final ProfileCharacteristicLookup INSTANCE = new ProfileCharacteristicLookup();

    public ProfileCharacteristicLookup() {
        super(1);
    }

    @Override
    public final Single<Required<? extends Integer>> invoke(GattSession gattSession) {
        ChargingControlService service = ChargingControlService.INSTANCE;
        // The integer is not converted here; ChargeStatusFromIntMapper is the shown conversion
        // from such an index to a ChargingAuthorizationMode.
        return gattSession.readIntCharacteristic(ChargingControlService.chargingAuthorizationMode);
    }
}
