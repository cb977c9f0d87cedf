/*
 * The constructor subscribes to connection events for the view model's whole life; events are
 * delivered on the ui scheduler into connectionState. downloadFirmwareZip resets progress and then
 * reads into a fixed cache file. Its stream's items, error and completion go to three handlers
 * that each receive this view model, and the completion handler also receives the file. The two
 * LiveData fields marked JvmField are public so that those handlers can post to them, while the
 * view reads the read-only views. All subscriptions are added to the inherited disposables.
 */
package firmware.update.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.FileReader
import app.chargepoint.usecase.PaymentScreen
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import app.ext.common.logger as commonLogger

/**
 * Shared view model of the firmware download flow: downloads the firmware zip into the app's
 * cache through [FileReader], tells its progress, follows the charge point connection and holds
 * the step the flow is at.
 */
class DownloadFirmwareUpdateViewModel(
    app: Application,
    private val updater: FileReader,
    private val cpConnection: PaymentScreen,
    private val io: Scheduler,
    private val ui: Scheduler
) : BaseViewModel(app) {

    /**
     * Read once, when the view model is built.
     */
    @JvmField val debugEnabled = StrictFlags.enabled
    @JvmField val logger: ILogger = commonLogger
    /**
     * The identity hash gives each instance its own tag, for example
     * "DownloadFirmwareUpdateViewModel@1b2c3d".
     */
    @JvmField val logTag = "DownloadFirmwareUpdateViewModel@${Integer.toHexString(hashCode())}"

    /**
     * Public so that the handlers given this view model can post progress.
     */
    @JvmField val mutableDownloadProgress = MutableLiveData<FileReader.ReadResult>()
    val downloadProgress: LiveData<FileReader.ReadResult> = mutableDownloadProgress

    @JvmField val mutableDownloadState = MutableLiveData<DownloadFirmwareUpdateState>()
    val downloadState: LiveData<DownloadFirmwareUpdateState> = mutableDownloadState

    private val mutableConnectionState = MutableLiveData<PaymentScreen.ScreenEvent>()
    val connectionState: LiveData<PaymentScreen.ScreenEvent> = mutableConnectionState

    private val mutableViewState = MutableLiveData<Step>()
    val downloadViewState: LiveData<Step> = mutableViewState

    init {
        // Delivered on the ui scheduler because LiveData's setValue must be called on the main
        // thread.
        cpConnection.observeEvents()
            .subscribeOn(io)
            .observeOn(ui)
            .subscribeBy(onNext = { mutableConnectionState.value = it })
            .addTo(disposables)
    }

    fun goToStep(step: Step) {
        // Uses setValue, so callers must be on the main thread.
        mutableViewState.value = step
    }

    /**
     * Downloads the firmware zip; the file is handed on through [FileReader.FileHolder] once the
     * download completes.
     */
    fun downloadFirmwareZip() {
        // Always the same path, so every download writes to the same file name in the cache
        // directory.
        val file = File(getApplication<Application>().cacheDir, FIRMWARE_FILE)
        // Set before the read starts, so the view does not keep showing progress from an earlier
        // run.
        mutableDownloadProgress.value = FileReader.ReadResult.Missing
        // Each call adds its own subscription to disposables.
        updater.read(file)
            .subscribeOn(io)
            .observeOn(ui)
            .subscribeBy(
                onNext = UpdateStateHandler(this),
                onError = ErrorHandler(this),
                onComplete = FileReadyAction(this, file)
            )
            .addTo(disposables)
    }

    sealed class Step {
        object Exit : Step()
    }

    sealed class DownloadFirmwareUpdateState {
        object Downloading : DownloadFirmwareUpdateState()
        object DownloadFailed : DownloadFirmwareUpdateState()
    }

    companion object {
        const val FIRMWARE_FILE = "firmware.zip"
    }
}
