/*
 * Links the charging use cases to a charge point over Bluetooth GATT. Each public call first waits
 * for an authorized device from BluetoothDeviceRegistry and then works on that device's GATT
 * connection. observeFlows turns status strings into distinct FlowState values. report and verify
 * each build three pieces on one control characteristic: a read, a filtered notification stream
 * and a command write. A request mapper combines them, and only the first mapped result is kept.
 * Debug logging is gated by a flag that is read once, at construction.
 */
package app.repository

import app.chargepoint.usecase.CardVerifier.VerifyResult
import app.chargepoint.usecase.Flow
import app.chargepoint.usecase.Reporter.ReportResult
import app.ble.gatt.Peripheral
import app.ble.uuid.CharacteristicNames
import app.common.state.ChargeToken
import app.ext.common.flatMapObservableSome
import app.ext.common.logger as appLogger
import app.firmware.update.BluetoothDeviceRegistry
import app.items.query.ChargePointRepository
import app.load.response.StrictFlags
import app.optional.Required
import com.brinobex.dev.ILogger
import io.reactivex.Observable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.ble.gatt.GattClient

class ActiveSessionRepositoryImpl : ChargePointRepository {
    /**
     * Two branches: StateResult holds only Available, while ChargingResult holds Idle plus the
     * UnknownValueResult group of Finishing, Charging and Unavailable.
     */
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
    @JvmField val logger: ILogger = appLogger
    /**
     * Read once when the repository is built, so later changes to StrictFlags.enabled don't affect
     * this instance.
     */
    @JvmField val debugEnabled = StrictFlags.enabled
    override fun observeFlows(): Observable<Flow.FlowState> {
        return BluetoothDeviceRegistry.INSTANCE.awaitAuthorized(11L).flatMapObservableSome {
            ObserveDeviceStatus(it.gattConnection())
        }
            .doOnSubscribe {
                debug {
                    "doOnSubscribe (deviceStatus) ${Thread.currentThread()}"
                }
            }
            .doOnNext {
                // After this log, ChargingStateMapper maps each status and distinctUntilChanged
                // drops repeats, so "Preparing" followed by "Available" emits a single
                // Running.Begun.
                debug { "read (deviceStatus) $it ${Thread.currentThread()}" }
            }
            .flatMapMaybe(ChargingStateMapper)
            .distinctUntilChanged()
            .doOnNext {
                debug { "read $it ${Thread.currentThread()}" }
            }
    }

    override fun report(): Single<ReportResult> {
        // With no authorized peripheral the stop is reported as Unsent without any write.
        return BluetoothDeviceRegistry.INSTANCE.awaitAuthorized(11L).flatMap { peripheral ->
            when (peripheral) {
                is Required.Present -> {
                    val connection: Peripheral = peripheral.value.gattConnection()
                    // Two-byte stop command payload: [0x01, 0x01].
                    val byteArrayOf = byteArrayOf(0x1).plus(0x1.toByte())
                    // A single int read of remoteStopTransaction; it starts the chain below and is
                    // also handed to StopRequestStateMapper.
                    val characteristicSingle =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStopTransaction
                        }
                            .run {
                                connection.readIntValue(this)
                            }
                    // Notifications from the same characteristic pass through
                    // StopTransactionValueMapper and are narrowed by StopStatePredicate.
                    // StopRequestStateMapper then resolves each one to zero or one value.
                    val observerTransactionState =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStopTransaction
                        }
                            .run { connection.observeEnum(this) }
                            .map(StopTransactionValueMapper)
                            .filter(StopStatePredicate)
                            .flatMapMaybe(StopRequestStateMapper<Any, Any>(this, "", characteristicSingle) as Function<Any, Maybe<Any>>)
                    // Writes the payload and maps the returned GATT status with
                    // SessionWriteStateMapper.
                    val characteristic =
                        with(connection)
                        {
                            CharacteristicNames.ChargingControlService
                                .remoteStopTransaction
                        }
                            .run { connection.writeBytes(this, byteArrayOf) }
                            .map(SessionWriteStateMapper<Any, Any>(this, "") as Function<Required<GattClient.GattStatus>, Any>)
                    // StopRequestMapper gets the read result plus the notification and write
                    // streams. ConnectorStateMapper may drop items, and firstOrError keeps the
                    // first ReportResult, disposes the rest and fails with NoSuchElementException
                    // if none arrives.
                    characteristicSingle.flatMapObservable(
                        StopRequestMapper(this, "", observerTransactionState, characteristic)
                    )
                        .flatMapMaybe(ConnectorStateMapper.INSTANCE as Function<Any, Maybe<ReportResult>>)
                        .firstOrError()
                }
                Required.Missing -> Single.just(ReportResult.Unsent)
            }
        }
    }

    override fun verify(token: ChargeToken?): Single<VerifyResult> {
        return BluetoothDeviceRegistry.INSTANCE.awaitAuthorized(11L).flatMap { peripheral ->
            when (peripheral) {
                is Required.Present -> {
                    val connection: Peripheral = peripheral.value.gattConnection()
                    // With a token, the payload is [0x02, 0x01] followed by the RFID as UTF-8
                    // bytes; for example, rfId "AB" gives [0x02, 0x01, 0x41, 0x42]. Without a
                    // token it is [0x01, 0x01].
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
                            .let { connection.readIntValue(it) }
                    // The same read, notify and write trio as in report(), but on
                    // remoteStartTransaction, with the start-side mapper and filter.
                    val observerTransactionState =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStartTransaction

                        }
                            .let {
                                connection.observeEnum(it)
                            }
                            .map(IntToChargeStateMapper.INSTANCE as Function<Int, Any>)
                            .filter(IsStartStateFilter.INSTANCE as Predicate<Any>)
                            .flatMapMaybe(ActiveSessionStateMapper<Any, Any>(this, "", characteristicSingle) as Function<Any, Maybe<Any>>)
                    val characteristic1 =
                        with(connection) {
                            CharacteristicNames.ChargingControlService
                                .remoteStartTransaction
                        }
                            .run { connection.writeBytes(this, byteArrayOf) }
                            .map(SessionWriteResultMapper<Any, Any>(this, "") as Function<Required<GattClient.GattStatus>, Any>)
                    // SendStartRequestMapper combines the three streams. Only the first
                    // VerifyResult from ConnectorTypeMapper is kept, and an empty stream becomes
                    // an error.
                    characteristicSingle.flatMapObservable(
                        SendStartRequestMapper<Any, Any>(
                            this,
                            "",
                            observerTransactionState,
                            characteristic1
                        ) as Function<Required<Int>, Observable<Any>>
                    )
                        .flatMapMaybe(ConnectorTypeMapper.INSTANCE as Function<Any, Maybe<VerifyResult>>)
                        .firstOrError()
                }
                // No write is attempted without an authorized device.
                Required.Missing -> Single.just(VerifyResult.Unverified)
            }
        }
    }

    /**
     * Inline with a lambda, so the message is only built when debugEnabled is true; every entry is
     * tagged with the class name.
     */
    private inline fun debug(message: () -> String) {
        if (debugEnabled) {
            logger.d("ActiveSessionRepositoryImpl", message())
        }
    }
}
