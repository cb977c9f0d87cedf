/*
 * Opens the learn-more page in a browser when the observed charge state is Ready. The URL is read
 * from a string resource through the activity's AppInfo. The browser intent is built from
 * AppInfo's context and started from the activity itself.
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

public final class LearnMoreObserver<T> implements Observer {
    public final NewAlertActivity activity;

    public LearnMoreObserver(NewAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Ready is the only state this observer accepts
        if (!i.a((ChargeSessionContract.ChargeState) o, ChargeSessionContract.ChargeState.Ready.INSTANCE)) {
            // Any other charge state ends in this exception, so no page is opened.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        NewAlertActivity newAlertActivity = this.activity;
        AppInfo appInfo = newAlertActivity.newMotion;
        Intent intent = CommonExtensionsKt.buildBrowserIntent(appInfo.context, appInfo.getString(R.string.migration_learn_more_url_shell_recharge));
        i.c(intent, "Browser.open(appContext,…more_url_shell_recharge))");
        newAlertActivity.startActivity(intent);
    }
}
