/*
 * Click handler for the scan screen's close control: each click finishes the activity without
 * setting a result here.
 */
package app.ui.observers;

import android.view.View;

import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

public final class ScanCloseClickListener implements View.OnClickListener {
    public final ScanChargeCardActivity activity;

    public ScanCloseClickListener(ScanChargeCardActivity scanChargeCardActivity) {
        this.activity = scanChargeCardActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
