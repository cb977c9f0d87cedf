package app.addbankaccount;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.ext.common.CommonExtensionsKt;
import app.model.location.AppInfo;
import com.brinobex.businessapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class AppStoreLinkObserver<T> implements Observer {
    public final AddChargeCardFragment owner;

    public AppStoreLinkObserver(final AddChargeCardFragment addChargeCardFragment) {
        owner = addChargeCardFragment;
    }

    @Override
    public void onChanged(Object bool) {
        AddChargeCardFragment addChargeCardFragment = owner;
        AppInfo appInfo = addChargeCardFragment.appInfo;
        if (appInfo == null) {
            // appInfo must be set on the fragment before the first emission, or this throws and
            // nothing is opened.
            Intrinsics.throwUninitializedPropertyAccessException("cardProviderHelper");
        }
        Intent browserIntent = CommonExtensionsKt.buildBrowserIntent(appInfo.context, appInfo.getString(R.string.app_store_link));
        // A null intent from the builder throws here, so startActivity is never called with null.
        Intrinsics.checkNotNullExpressionValue(browserIntent, "Browser.open(appContext,\u2026R.string.app_store_link))");
        addChargeCardFragment.startActivity(browserIntent);
    }
}
