/*
 * Reacts to each Bluetooth LoadState the banner fragment observes, logging it when debugEnabled.
 * An idle state is turned into a Started connection event, which CpStateObserver shows as the
 * no-connection banner with a retry link. A loading state starts the fragment's location
 * permission check, and other states change nothing.
 */
package app.ble.banner;

import androidx.lifecycle.Observer;

import app.common.state.LoadState;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import app.addbankaccount.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BleStatusObserver implements Observer {
    public final BleStateBannerFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        BaseBindingFragment baseFragment = this.fragment;
        if (baseFragment.debugEnabled) {
            baseFragment.logger.formatDebug(baseFragment.logTag, "bleStatusLiveData " + loadState);
        }
        if (Intrinsics.areEqual(loadState, LoadState.LoadStateIdle.INSTANCE)) {
            BleConnectionViewModel bleConnectionViewModel = this.fragment.viewModel;
            if (bleConnectionViewModel != null) {
                bleConnectionViewModel.cpStateData.postValue(ScreenEvent.Started.INSTANCE);
            } else {
                // An unset lateinit viewModel throws here, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (Intrinsics.areEqual(loadState, LoadState.LoadStateLoading.INSTANCE)) {
            this.fragment.checkLocationPermission();
        }
    }

    public BleStatusObserver(BleStateBannerFragment bleStateBannerFragment) {
        this.fragment = bleStateBannerFragment;
    }
}
