/*
 * Delayed step that CpStateObserver posts two seconds after an Approved event; it resets the
 * status bar tint to transparent and hides the banner container.
 */
package app.ble.banner;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ext.common.CommonExtensionsKt;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class HideLayoutRunnable implements Runnable {
    public final BleStateBannerFragment fragment;

    @Override
    public final void run() {
        BleStateBannerFragment bleStateBannerFragment = this.fragment;
        FragmentActivity activity = bleStateBannerFragment.getActivity();
        // The activity is null if the fragment has left it by the time this runs, and then only
        // the banner is hidden.
        if (activity != null) {
            CommonExtensionsKt.setStatusBarColor(activity, R.color.transparent);
        }
        View layoutBleState = BleStateBannerFragment.getBinding(bleStateBannerFragment).container;
        Intrinsics.checkNotNullExpressionValue(layoutBleState, "binding.layoutBleState");
        layoutBleState.setVisibility(View.GONE);
    }

    public HideLayoutRunnable(BleStateBannerFragment bleStateBannerFragment) {
        this.fragment = bleStateBannerFragment;
    }
}
