/*
 * Builds, for a given GATT client, a read of the charging authorization mode characteristic,
 * passing the ordinal of the mode fixed at construction.
 */
package app.repository;

import app.ble.client.gatt.GattClient;
import app.ble.uuid.CharacteristicNames;
import app.optional.Required;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateQueryFunction extends Lambda<v1.c.x<Required<? extends GattClient.Result>>> implements Function1<GattClient, v1.c.x<Required<? extends GattClient.Result>>> {
    public final CharacteristicNames.ChargingControlService.ChargingAuthorizationMode state;

    public StateQueryFunction(CharacteristicNames.ChargingControlService.ChargingAuthorizationMode chargingAuthorizationMode) {
        super(1);
        this.state = chargingAuthorizationMode;
    }

    @Override
    public v1.c.x<Required<? extends GattClient.Result>> invoke(GattClient gattClient) {
        CharacteristicNames.ChargingControlService chargingControlService = CharacteristicNames.ChargingControlService.INSTANCE;
        // The second argument is the enum ordinal, so it shifts if the mode constants are
        // reordered; the result of readCharacteristic is returned without further mapping.
        return gattClient.readCharacteristic(CharacteristicNames.ChargingControlService.chargingAuthorizationMode, this.state.ordinal());
    }
}
