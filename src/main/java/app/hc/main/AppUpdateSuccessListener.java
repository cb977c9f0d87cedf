package app.hc.main;

import g.i.a.c.a.a.a;
import g.i.a.c.a.a.b;
import g.i.a.c.a.i.c;

import x1.m.b.i;

/**
 * Starts an update only when the update info reports availability state 3.
 */
public final class AppUpdateSuccessListener<ResultT> implements c {
    public final HcMainActivity activity;

    public AppUpdateSuccessListener(HcMainActivity hcMainActivity) {
        this.activity = hcMainActivity;
    }

    @Override
    public void onSuccess(Object result) {
        a appUpdateInfo = (a) result;
        if (appUpdateInfo.o() == 3) {
            HcMainActivity hcMainActivity = this.activity;
            i.c(appUpdateInfo, "appUpdateInfo");
            b appUpdateManager = hcMainActivity.appUpdateManager;
            if (appUpdateManager != null) {
                // 909 is the request code the activity must match when the update result comes
                // back.
                appUpdateManager.b(appUpdateInfo, 1, hcMainActivity, 909);
            } else {
                i.g("appUpdateManager");
                throw null;
            }
        }
    }
}
