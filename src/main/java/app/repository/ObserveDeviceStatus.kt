/*
 * Streams the ocppStatusEvse1 status. One direct read is emitted first, then notifications mapped
 * by StringToLoadedMapper; startWith subscribes to the notifications only after that read
 * completes.
 */
package app.repository

import app.ble.gatt.Peripheral
import app.ble.uuid.CharacteristicNames
import app.optional.Required
import io.reactivex.Observable

object ObserveDeviceStatus : (Peripheral) -> Observable<Required<String>> {
    override fun invoke(connection: Peripheral): Observable<Required<String>> {
        return run {
            CharacteristicNames.DeviceStatusService.ocppStatusEvse1
        }.let { statusUuid ->
            connection
                .observeString(statusUuid)
                .map(StringToLoadedMapper.INSTANCE as io.reactivex.functions.Function<String, Required<String>>)
                .startWith(connection.readStringValue(statusUuid).toObservable())
        }
    }
}
