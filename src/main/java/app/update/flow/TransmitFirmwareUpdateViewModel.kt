/*
 * Runs the firmware transmit step. At construction it sets state to Idle and mirrors the charge
 * point's state and events into bleState and connectionState. startUpdate then waits for an
 * authorized Bluetooth device, takes its GATT connection and passes the upload stream to the
 * controller, whose states reach progress. Every subscription runs on the worker scheduler,
 * delivers on the ui scheduler and is added to the base class's disposables.
 */
package app.update.flow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.ble.gatt.BleDevice
import app.ble.gatt.BluetoothPeripheral
import app.ble.gatt.GattPeripheral
import app.chargepoint.usecase.PaymentScreen
import app.common.state.LoadState
import app.ext.common.flatMapObservableSome
import app.firmware.update.BluetoothDeviceRegistry
import app.firmware.update.FirmwareUpdate
import app.firmware.update.FirmwareUpdateController
import app.firmware.update.PeripheralUploadFunction
import app.optional.Required
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import app.ext.common.logger as commonLogger

/**
 * Shared view model of the firmware transmit flow: sends the downloaded firmware file to the
 * charge point through [FirmwareUpdateController], tells the upload progress, follows Bluetooth
 * and the charge point connection, and holds the step the flow is at.
 */
class TransmitFirmwareUpdateViewModel(
    app: Application,
    @JvmField val cpConnection: PaymentScreen,
    private val controller: FirmwareUpdateController,
    @JvmField val workerScheduler: Scheduler,
    private val ui: Scheduler
) : BaseViewModel(app) {

    /**
     * Read once at construction, so a later change of StrictFlags.enabled does not affect this
     * instance's logging.
     */
    @JvmField val debugEnabled = StrictFlags.enabled
    @JvmField val logger: ILogger = commonLogger
    /**
     * The hex hash in the tag tells the log lines of two instances apart.
     */
    @JvmField val logTag = "TransmitFirmwareUpdateViewModel@${Integer.toHexString(hashCode())}"

    /**
     * progress exposes the same object as read-only LiveData, and writes go through
     * mutableProgress.
     */
    @JvmField val mutableProgress = MutableLiveData<FirmwareUpdateController.State2>()
    @JvmField val progress: LiveData<FirmwareUpdateController.State2> = mutableProgress

    @JvmField val mutableState = MutableLiveData<TransmitFirmwareUpdateState>()
    @JvmField val state: LiveData<TransmitFirmwareUpdateState> = mutableState

    private val mutableBleState = MutableLiveData<LoadState>()
    @JvmField val bleState: LiveData<LoadState> = mutableBleState

    private val mutableConnectionState = MutableLiveData<PaymentScreen.ScreenEvent>()
    @JvmField val connectionState: LiveData<PaymentScreen.ScreenEvent> = mutableConnectionState

    init {
        mutableState.value = TransmitFirmwareUpdateState.Idle
        // Both connection streams are observed for the view model's whole life, not only during an
        // upload, and only onNext is handled.
        cpConnection.observeState()
            .subscribeOn(workerScheduler)
            .observeOn(ui)
            .subscribeBy(onNext = { mutableBleState.value = it })
            .addTo(disposables)
        cpConnection.observeEvents()
            .subscribeOn(workerScheduler)
            .observeOn(ui)
            .subscribeBy(onNext = { mutableConnectionState.value = it })
            .addTo(disposables)
    }

    fun logInfo(message: String) {
        if (debugEnabled) {
            logger.info(logTag, message)
        }
    }

    /**
     * Sends [file] to the charge point. Each controller state goes to [progress] through
     * [UpdateStateAction]; an error sets it back to Idle through [UpdateErrorAction].
     */
    fun startUpdate(file: File) {
        // file.length() reads the size from disk, and a missing file logs 0 bytes.
        logInfo("startUpdate: ${file.length()} bytes")
        // The controller wraps the upload stream, and its states arrive on the ui scheduler, so
        // the actions can set LiveData values directly.
        controller.observe(upload(controller.firmwareUpdate, file))
            .subscribeOn(workerScheduler)
            .observeOn(ui)
            .subscribeBy(onNext = UpdateStateAction(this), onError = UpdateErrorAction(this))
            .addTo(disposables)
    }

    /**
     * Uploads [file] to the authorized charge point and follows its update states. With no
     * authorized charge point within [AUTHORIZED_TIMEOUT_SECONDS] nothing is sent or emitted.
     */
    private fun upload(updater: FirmwareUpdate, file: File): Observable<Required<FirmwareUpdate.State2>> =
        BluetoothDeviceRegistry.INSTANCE.awaitAuthorized(AUTHORIZED_TIMEOUT_SECONDS)
            .map { device -> device.map { it.gattPeripheral() } }
            .flatMapObservableSome { peripheral: GattPeripheral? ->
                if (peripheral == null) {
                    // A device whose connection is not GATT ends the stream without sending
                    // anything, and no error reaches UpdateErrorAction.
                    logInfo("startUpdate: no GATT connection")
                    Observable.empty<Required<FirmwareUpdate.State2>>()
                } else {
                    // The result of PeripheralUploadFunction is cast to the state stream type.
                    // Generic casts are not checked at run time, so a wrong element type fails
                    // only where the states are used.
                    @Suppress("UNCHECKED_CAST")
                    PeripheralUploadFunction(updater, file).invoke(peripheral) as Observable<Required<FirmwareUpdate.State2>>
                }
            }

    /** The GATT connection behind a registry device: the device itself, or the one it wraps. */
    private fun BluetoothPeripheral.gattPeripheral(): GattPeripheral? = when (this) {
        is GattPeripheral -> this
        is BleDevice -> peripheral as? GattPeripheral
        else -> null
    }

    /** Steps of the flow: sending, sent (the charge point restarts), or left before the end. */
    sealed class TransmitFirmwareUpdateState {
        object Idle : TransmitFirmwareUpdateState()
        object Transmitting : TransmitFirmwareUpdateState()
        object Transmitted : TransmitFirmwareUpdateState()
    }

    companion object {
        /** How long an update waits for the charge point to be authorized. */
        const val AUTHORIZED_TIMEOUT_SECONDS = 11L
    }
}
