/*
 * Runs a camera barcode-scan screen and returns the scanned code to the calling activity.
 * setToolbarState builds the detector chain and a CameraSource, and stores it in cameraSource.
 * showEmptyState then starts the preview with that source, and detections reach callers through
 * selectionEvents from the BarcodeGraphicFactory. Both cameraSource and barcodeProcessor stay null
 * until setToolbarState runs, so it must come first. Until then the torch toggle and
 * showEmptyState leave the camera alone, and selectionEvents throws. showSnackbar finishes the
 * activity with RESULT_OK and the barcode as an intent extra, while refresh and backPressed only
 * show UI and wait for the user.
 */
package app.charging.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import app.charging.items.CheckedChangeHandler
import app.load.response.StrictFlags
import app.presentation.ChargerDetailView
import app.subscription.countries.PermissionAction
import app.ui.binding.CameraScanBinding
import com.google.android.material.snackbar.Snackbar
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import app.ui.barcode.BarcodeGraphic
import app.ui.barcode.BarcodeGraphicFactory
import com.brinobex.presentation.mobile.camera.CameraSource
import com.brinobex.presentation.mobile.widget.CameraSourcePreview
import com.brinobex.presentation.mobile.widget.GraphicOverlay
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class BarcodeCaptureViewImpl(private val activity: Activity, private val binding: CameraScanBinding, private val permissionAction: PermissionAction) : ChargerDetailView {
    private val debugEnabled = StrictFlags.enabled
    private val logger: ILogger = app.ext.common.logger
    private val tag = "BarcodeCaptureViewImpl"
    private val preview: CameraSourcePreview = binding.preview
    /**
     * The cast is unchecked; the overlay is expected to hold the BarcodeGraphic items that
     * barcodeProcessor draws on it.
     */
    private val graphicOverlay: GraphicOverlay<BarcodeGraphic> = binding.overlay as GraphicOverlay<BarcodeGraphic>
    private val context: Context = binding.root.context

    /**
     * Uses a safe call, so toggling the torch before setToolbarState has built a source changes
     * nothing.
     */
    private val torchClickListener = object : CheckedChangeHandler() {
        override fun onToggle(buttonView: CompoundButton, isChecked: Boolean) {
            cameraSource?.setFlashMode(if (isChecked) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF)
        }
    }

    init {
        binding.camera = torchClickListener
    }

    /**
     * Replaced on every setToolbarState call; selectionEvents dereferences it with !!, so it
     * throws NullPointerException if asked before that call.
     */
    private var barcodeProcessor: BarcodeGraphicFactory? = null
    private var cameraSource: com.brinobex.presentation.mobile.camera.CameraSource? = null

    /**
     * Despite the name, this releases the preview's camera resources, while hideLoading only stops
     * the preview.
     */
    override fun showLoading() {
        preview.release()
    }

    override fun hideLoading() {
        preview.stop()
    }

    /**
     * A non-zero availability code shows the Play services error dialog if one is returned. The
     * camera starts only when a source exists and is not already running, so repeated calls do not
     * restart it.
     */
    override fun showEmptyState() {
        // Show the availability error dialog when the check fails.
        val availability = GoogleApiAvailability.getInstance()
        val rc = availability.isGooglePlayServicesAvailable(context)
        if (rc != 0) {
            availability.getErrorDialog(activity, rc, 9001)?.show()
        }

        if (cameraSource != null && !cameraSource!!.isRunning) {
            try {
                preview.start(cameraSource, graphicOverlay)
            } catch (e: Exception) {
                if (debugEnabled) {
                    this.logger.warnWithThrowable(tag, "Unable to start camera source.", e)
                }
                // Dropping the source after a failed start makes later calls skip the camera until
                // setToolbarState builds a new one.
                cameraSource = null
            }
        }
    }

    /**
     * The Single never errors: it succeeds only when the user taps OK on the indefinite snackbar,
     * which otherwise stays on screen.
     */
    override fun backPressed(): Single<Unit> = Single
            .create { e ->
                Snackbar.make(
                        graphicOverlay,
                        R.string.rationale_camera_permission,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.ok, SnackbarActionListener(e))
                        .show()
            }

    private class SnackbarActionListener(private val emitter: SingleEmitter<Unit>) : View.OnClickListener {
        override fun onClick(v: View) {
            emitter.onSuccess(Unit)
        }
    }

    /**
     * Order matters: the processor is attached to the detector before the source wraps it, and the
     * flash is set only after the source is stored.
     */
    override fun setToolbarState(autoFocus: Boolean, useFlash: Boolean) {
        val applicationContext = context.applicationContext

        val options = g.i.a.b.j.n.q0()
        val detectorImpl = g.i.a.b.j.n.f2(applicationContext, options)
        val bcDetector = g.i.a.b.t.e.b(detectorImpl, null)

        barcodeProcessor = BarcodeGraphicFactory(graphicOverlay)
        val processor = g.i.a.b.t.c<g.i.a.b.t.e.a>(null)
        processor.a = barcodeProcessor!!
        bcDetector.e(processor)

        if (!bcDetector.c.a()) {
            if (debugEnabled) {
                logger.verbose(tag, "Detector dependencies are not yet available.")
            }

            // registerReceiver with a null receiver returns the current sticky broadcast, so a
            // non-null result means the low-storage condition is being signalled right now.
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            val hasLowStorage = activity.registerReceiver(null, lowStorageFilter) != null

            if (hasLowStorage) {
                Toast.makeText(context, R.string.qr_not_possible, Toast.LENGTH_LONG).show()
            }
        }
        val source = CameraSource(null)
        // This check runs after the detector was already created with applicationContext.
        if (applicationContext == null) {
            throw IllegalArgumentException("No context supplied.")
        }
        source.context = applicationContext
        source.cameraFacing = 0
        // Requests 15 frames per second; with autoFocus false the focus mode is left null.
        source.requestedFps = 15.0f
        source.focusMode = if (autoFocus) Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE else null
        source.detectorProcessor = source.DetectorProcessor(bcDetector)
        cameraSource = source
        // Uses the same torch/off modes as the toggle listener, so the initial flash state matches
        // what the toggle would set.
        source.setFlashMode(if (useFlash) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF)
    }

    override fun selectionEvents(): Observable<g.i.a.b.t.e.a> = barcodeProcessor!!.valueRelay


    override fun getViewModel(): PermissionAction = permissionAction


    /**
     * Despite the name, this ends the screen: the barcode goes into the result under a fixed extra
     * key that the caller must read with the same key.
     */
    override fun showSnackbar(barcode: g.i.a.b.t.e.a) {
        val resultIntent = Intent()
        resultIntent.putExtra("com.brinobex.businessapp.result.barcode", barcode)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }


    /**
     * The dialog's OK button finishes the activity; this does not retry anything.
     */
    override fun refresh() {
        AlertDialog.Builder(context).setTitle(R.string.no_camera_permission_title)
                .setMessage(R.string.no_camera_permission_message)
                .setPositiveButton(R.string.ok) { _, _ -> activity.finish() }.show()
    }
}
