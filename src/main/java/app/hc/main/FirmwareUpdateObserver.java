/*
 * Reacts to firmware LoadResult values on the main activity. Empty puts a badge on the More item
 * of the bottom navigation and shows the firmware-update alert, which is built once and stored in
 * the activity's dialog field. Loaded dismisses that alert if it is showing and removes the badge.
 * Other results change nothing.
 */
package app.hc.main;

import android.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.badge.BadgeDrawable;
import com.brinobex.businessapp.R;

import app.chargepoint.usecase.Loader;

import x1.m.b.i;

public final class FirmwareUpdateObserver<T> implements Observer {
    public final HcMainActivity activity;

    public FirmwareUpdateObserver(HcMainActivity hcMainActivity) {
        this.activity = hcMainActivity;
    }

    @Override
    public void onChanged(Object value) {
        Loader.LoadResult loadResult2 = (Loader.LoadResult) value;
        if (i.a(loadResult2, Loader.LoadResult.Empty.INSTANCE)) {
            BadgeDrawable orCreateBadge = HcMainActivity.getBinding(this.activity).navigation.getOrCreateBadge(R.id.hc_more);
            i.c(orCreateBadge, "badge");
            orCreateBadge.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.newmotion_red_notification));
            HcMainActivity hcMainActivity = this.activity;
            AlertDialog alertDialog = hcMainActivity.dialog;
            if (alertDialog == null) {
                // The dialog is built only on the first Empty. Both buttons use
                // FirmwareUpdateDialogClick bound to the activity: mode 0 for Update and mode 1
                // for Later.
                hcMainActivity.dialog = new AlertDialog.Builder(hcMainActivity).setTitle(R.string.hc_firmware_update_available_alert_title).setMessage(R.string.hc_firmware_update_available_alert_message).setPositiveButton(R.string.hc_firmware_update_available_alert_button_update_title, new unnamed.FirmwareUpdateDialogClick(0, hcMainActivity)).setNegativeButton(R.string.hc_firmware_update_available_alert_button_later_title, new unnamed.FirmwareUpdateDialogClick(1, hcMainActivity)).show();
            } else if (alertDialog != null && !alertDialog.isShowing()) {
                AlertDialog alertDialog2 = hcMainActivity.dialog;
                if (alertDialog2 != null) {
                    alertDialog2.show();
                }
            }
        } else if (i.a(loadResult2, Loader.LoadResult.Loaded.INSTANCE)) {
            AlertDialog alertDialog3 = this.activity.dialog;
            if (alertDialog3 != null && alertDialog3.isShowing()) {
                AlertDialog alertDialog4 = this.activity.dialog;
                if (alertDialog4 != null) {
                    alertDialog4.dismiss();
                }
            }
            // The badge is removed whether or not a dialog was ever built, so a Loaded result
            // always clears it.
            HcMainActivity.getBinding(this.activity).navigation.removeBadge(R.id.hc_more);
        }
    }
}
