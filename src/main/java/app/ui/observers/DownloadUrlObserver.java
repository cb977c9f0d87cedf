/*
 * Opens the Android migration download page in a browser when the observed session state is Idle.
 * The URL comes from a string resource read through the activity's AppInfo. The browser intent is
 * built from AppInfo's context and started from the activity.
 */
package app.ui.observers;

import android.content.Intent;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.NewAlertActivity;

import app.business.details.ChargeSessionContract;
import app.ext.common.CommonExtensionsKt;
import app.model.location.AppInfo;
import x1.m.b.i;

public final class DownloadUrlObserver<T> implements Observer {
    public final NewAlertActivity activity;

    public DownloadUrlObserver(NewAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Idle is the only state this observer accepts
        if (!i.a((ChargeSessionContract.SessionState) o, ChargeSessionContract.SessionState.Idle.INSTANCE)) {
            // Any other session state ends in this exception, so no page is opened.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        NewAlertActivity newAlertActivity = this.activity;
        AppInfo appInfo = newAlertActivity.newMotion;
        Intent intent = CommonExtensionsKt.buildBrowserIntent(appInfo.context, appInfo.getString(R.string.migration_download_url_android));
        i.c(intent, "Browser.open(appContext,…on_download_url_android))");
        newAlertActivity.startActivity(intent);
    }
}
