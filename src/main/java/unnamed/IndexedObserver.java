/*
 * Reacts to LiveData values on the card scanning screen. Any value other than Boolean.TRUE is
 * ignored, and the selector picks one of two actions. Scanning builds a barcode processor and
 * subscribes to its scanned values on the main scheduler, handing them to CardScannedFunction. It
 * then stores the processor and a back-facing camera on the activity and starts the camera. The
 * activity's cameraSource field doubles as the built-once flag.
 */
package unnamed;

import android.content.Intent;
import android.hardware.Camera;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;
import com.brinobex.presentation.mobile.camera.CameraSource;

import app.ui.barcode.BarcodeProcessor;
import app.ui.observers.CardScannedFunction;

import io.reactivex.disposables.Disposable;

/**
 * Observer of the charge card scanning screen; selector 0 follows the camera permission (true
 * builds the barcode processor and the camera and starts them), selector 1 the request to type the
 * number (true opens the entry form).
 */
public final class IndexedObserver implements Observer<Object> {
    public final int selector;
    public final ScanChargeCardActivity activity;

    public IndexedObserver(int selector, ScanChargeCardActivity activity) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // Boolean.TRUE.equals also rejects null and false, so a reset to false or an initial null
        // value does nothing.
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        // Every selector other than 0 takes the entry-form branch.
        if (selector == 0) {
            startScanning();
        } else {
            // The request is taken first, so a new screen instance doesn't open the form again.
            ScanChargeCardActivity.requireViewModel(activity).onRetry();
            // Opened by class name, as CardScannedObserver opens it.
            Intent intent = new Intent().setClassName(activity, "com.brinobex.presentation.mobile.activity.AddChargeCardActivity")
                    .putExtra("extra_request_code", activity.getRequestCode());
            // The form's result comes back to the activity under this request code.
            activity.startActivityForResult(intent, 9002);
        }
    }

    /** Runs once per screen: later permission answers keep the camera already built. */
    private void startScanning() {
        if (activity.cameraSource != null) {
            return;
        }
        BarcodeProcessor processor = new BarcodeProcessor(
                activity.mainScheduler,
                activity.disposables,
                activity.binding.overlay,
                activity.getResources().getDimensionPixelSize(R.dimen.scan_area_margin),
                activity.getResources().getDimensionPixelSize(R.dimen.scan_area_horizontal_margin));
        final CardScannedFunction onScanned = new CardScannedFunction(activity);
        // The subscription goes into the activity's disposables, so it is disposed together with
        // the rest of the screen's subscriptions.
        Disposable scanned = processor.valueRelay
                .observeOn(activity.mainScheduler)
                .subscribe(onScanned::invoke);
        activity.disposables.add(scanned);
        // The processor and the camera source are both stored on the activity before
        // startCameraSource is called.
        activity.cameraState = processor;

        CameraSource source = new CameraSource(activity);
        source.cameraFacing = CameraSource.CAMERA_FACING_BACK;
        source.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        // Once this field is set, later calls to startScanning return at the first check.
        activity.cameraSource = source;
        activity.startCameraSource();
    }
}
