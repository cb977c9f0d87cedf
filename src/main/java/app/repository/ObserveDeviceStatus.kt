package app.repository

import app.ble.gatt.GattPeripheral
import app.ble.uuid.CharacteristicNames
import app.optional.Required
import io.reactivex.Observable

object ObserveDeviceStatus : (GattPeripheral) -> Observable<Required<String>> {
    override fun invoke(connection: GattPeripheral): Observable<Required<String>> {
        // The current value is read once and emitted ahead of later notifications, so subscribers
        // get a state immediately instead of waiting for the next change.
        return with(CharacteristicNames.DeviceStatus) {
            CharacteristicNames.DeviceStatus.OCPPStatusEvse1
        }.let { statusUuid ->
            connection
                .observeCharacteristicValues(statusUuid)
                .map(StringToLoadedMapper)
                .startWith(connection.readCharacteristic(statusUuid))
        }
    }
}
