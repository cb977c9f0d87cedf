/*
 * Reacts to a scanned value on the scan screen. It resets the view model, turns the barcode
 * processor off, and opens the add-card screen with the value and the screen's request code. Null
 * or empty values are ignored.
 */
package app.ui.observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

import app.ui.barcode.BarcodeProcessor;

public final class CardScannedObserver<T> implements Observer<String> {
    public final ScanChargeCardActivity activity;

    public CardScannedObserver(ScanChargeCardActivity scanChargeCardActivity) {
        this.activity = scanChargeCardActivity;
    }

    @Override
    public void onChanged(String str) {
        if (!(str == null || str.length() == 0)) {
            ScanChargeCardActivity.requireViewModel(this.activity).onRetry();
            ScanChargeCardActivity scanChargeCardActivity = this.activity;
            BarcodeProcessor cameraState = scanChargeCardActivity.cameraState;
            if (cameraState != null) {
                // The processor is switched off before navigating; this is skipped when no
                // processor is attached.
                cameraState.enabled = false;
            }
            int requestCode = scanChargeCardActivity.getRequestCode();
            // The target is named by a class string, so renaming that activity is not caught at
            // compile time; its result comes back under request code 9002.
            Intent intent = new Intent().setClassName(scanChargeCardActivity, "com.brinobex.presentation.mobile.activity.AddChargeCardActivity").putExtra("card_scanned", str)
                    .putExtra("extra_request_code", requestCode);
            scanChargeCardActivity.startActivityForResult(intent, 9002);
        }
    }
}
