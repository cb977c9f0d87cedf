/*
 * Runs when the Play Core query for app-update info succeeds, and resumes the update flow if one
 * is already under way. It uses the activity's appUpdateManager field to show the flow over the
 * activity, and the result returns to the activity under request code 909.
 */
package app.hc.main;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

import x1.m.b.i;

public final class AppUpdateSuccessListener<ResultT> implements OnSuccessListener {
    public final HcMainActivity activity;

    public AppUpdateSuccessListener(HcMainActivity hcMainActivity) {
        this.activity = hcMainActivity;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // In Play Core, availability 3 means an update the app itself started is already in
        // progress; every other value leaves the screen as it is.
        if (appUpdateInfo.updateAvailability() == 3) {
            HcMainActivity hcMainActivity = this.activity;
            i.c(appUpdateInfo, "appUpdateInfo");
            AppUpdateManager appUpdateManager = hcMainActivity.appUpdateManager;
            if (appUpdateManager != null) {
                try {
                    // Update type 1 asks for the immediate flow; if the intent cannot be sent, the
                    // error is logged with the activity's tag and is not rethrown.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, hcMainActivity, 909);
                } catch (IntentSender.SendIntentException e) {
                    hcMainActivity.logger.error(hcMainActivity.logTag, "startUpdateFlowForResult", e);
                }
            } else {
                i.g("appUpdateManager");
                throw null;
            }
        }
    }
}
