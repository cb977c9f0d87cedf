package app.repository

import app.chargepoint.usecase.CardVerifier.VerifyResult
import app.chargepoint.usecase.ChargingState
import app.chargepoint.usecase.Reporter.ReportResult
import app.ble.gatt.GattPeripheral
import app.ble.uuid.CharacteristicNames
import app.common.state.ChargeToken
import app.ext.common.flatMapObservableSome
import app.ext.common.logger as appLogger
import app.firmware.update.BluetoothDevices
import app.items.query.ChargePointRepository
import app.load.response.StrictFlags
import app.optional.Required
import com.brinobex.dev.ILogger
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reads charging state from the authorized BLE peripheral and sends remote start and stop commands
 * over the charging control service.
 */
class ActiveSessionRepositoryImpl : ChargePointRepository {
    sealed class ChargingStateResult {
        sealed class StateResult : ChargingStateResult() {
            object Available : StateResult()
        }

        sealed class ChargingResult : ChargingStateResult() {
            sealed class UnknownValueResult : ChargingResult() {
                object Finishing : UnknownValueResult()

                object Charging : UnknownValueResult()

                object Unavailable : UnknownValueResult()
            }

            object Idle : ChargingResult()
        }
    }
    private val logger: ILogger = appLogger
    private val debugEnabled = StrictFlags.enabled
    override fun observeChargingState(): Observable<ChargingState.Result> {
        // With no authorized peripheral, flatMapObservableSome emits nothing for that value
        // instead of erroring, so the stream stays silent until a device is present.
        return BluetoothDevices.authorized(11L).flatMapObservableSome {
            ObserveDeviceStatus(it)
        }
            .doOnSubscribe {
                debug {
                    "doOnSubscribe (deviceStatus) ${Thread.currentThread()}"
                }
            }
            .doOnNext {
                debug { "read (deviceStatus) $it ${Thread.currentThread()}" }
            }
            .flatMapMaybe(ChargingStateMapper)
            .distinctUntilChanged()
            .doOnNext {
                debug { "read $it ${Thread.currentThread()}" }
            }
    }

    override fun sendStopRequest(): Single<ReportResult> {
        // With no authorized peripheral the stop is reported as Sent without any write.
        return BluetoothDevices.authorized(11L).flatMap { peripheral ->
            when (peripheral) {
                is Required.Some -> {
                    val connection: GattPeripheral = peripheral.value
                    // The stop payload is two bytes, 0x01 0x01.
                    val byteArrayOf = byteArrayOf(0x1).plus(0x1.toByte())
                    val characteristicSingle =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStopTransaction
                        }
                            .run {
                                connection.getCharacteristic(this)
                            }
                    // The notification stream is built before the write so the request mapper can
                    // listen for the charger's reply to the write it triggers.
                    val observerTransactionState =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStopTransaction
                        }
                            .run { connection.observeCharacteristic(this) }
                            .map(StopTransactionValueMapper)
                            .filter(StopStatePredicate)
                            .flatMapMaybe(StopRequestStateMapper(this, "", characteristicSingle))
                    val characteristic =
                        with(connection)
                        {
                            CharacteristicNames.ChargingControlService
                                .remoteStopTransaction
                        }
                            .run { connection.writeCharacteristic(this, byteArrayOf) }
                            .map(SessionWriteStateMapper(this, ""))
                    // Only the first result that ReportResultMapper lets through completes the
                    // Single; if the stream ends without one, firstOrError fails with
                    // NoSuchElementException.
                    characteristicSingle.flatMapObservable(
                        StopRequestMapper(this, "", observerTransactionState, characteristic)
                    )
                        .flatMapMaybe(ReportResultMapper)
                        .firstOrError()
                }
                Required.None -> Single.just(ReportResult.Sent)
            }
        }
    }

    override fun startCharge(token: ChargeToken?): Single<VerifyResult> {
        return BluetoothDevices.authorized(11L).flatMap { peripheral ->
            when (peripheral) {
                is Required.Some -> {
                    val connection: GattPeripheral = peripheral.value
                    // With a token the payload is 0x02 0x01 followed by the RFID string's bytes in
                    // the platform default charset; without one it is just 0x01 0x01.
                    val byteArrayOf =
                        if (token != null) {
                            (
                                byteArrayOf(0x2) +
                                    0x1.toByte()
                                ) +
                                token.rfId.value.toByteArray()
                        } else {
                            byteArrayOf(0x1) + 0x1.toByte()
                        }
                    val characteristicSingle =
                        with(connection) {
                            CharacteristicNames.ChargingControlService.remoteStartTransaction
                        }
                            .let { connection.getCharacteristic(it) }
                    val observerTransactionState =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStartTransaction

                        }
                            .let {
                                connection.observeCharacteristic(it)
                            }
                            .map(IntToChargeStateMapper)
                            .filter(IsStartStateFilter)
                            .flatMapMaybe(ActiveSessionStateMapper(this, "", characteristicSingle))
                    val characteristic1 =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStartTransaction
                        }
                            .run { connection.writeCharacteristic(this, byteArrayOf) }
                            .map(SessionWriteResultMapper(this, ""))
                    // Mirrors the stop flow: the characteristic is fetched first, then the mapper
                    // combines the write result with the filtered start notifications.
                    characteristicSingle.flatMapObservable(
                        SendStartRequestMapper(
                            this,
                            "",
                            observerTransactionState,
                            characteristic1
                        )
                    )
                        .flatMapMaybe(VerifyResultMapper)
                        .firstOrError()
                }
                // With no authorized peripheral the start is answered as Unverified without
                // contacting any device.
                Required.None -> Single.just(VerifyResult.Unverified)
            }
        }
    }

    /**
     * Inline with a lambda so the message string is only built when debug logging is enabled.
     */
    private inline fun debug(message: () -> String) {
        if (debugEnabled) {
            logger.d("ActiveSessionRepositoryImpl", message())
        }
    }
}
