/*
 * Handles a tap on the retry link of the no-connection banner by taking the first step still
 * missing: first Bluetooth, then location permission, then the charge point connection.
 */
package app.ble.banner;

import android.content.Intent;

import app.common.state.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final CpStateObserver observer;

    @Override
    public final Unit invoke() {
        BleStateBannerFragment bleStateBannerFragment = this.observer.fragment;
        // Bluetooth counts as ready only when bleState holds LoadStateLoading. A null value before
        // the first post also leads to the enable request.
        BleConnectionViewModel bleConnectionViewModel = bleStateBannerFragment.viewModel;
        if (bleConnectionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (!Intrinsics.areEqual((LoadState) bleConnectionViewModel.bleState.getValue(), LoadState.LoadStateLoading.INSTANCE)) {
            // Bluetooth is not in the expected state: ask the user to enable it
            bleStateBannerFragment.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
            return Unit.INSTANCE;
        } else if (!bleStateBannerFragment.permissionGranted) {
            bleStateBannerFragment.checkLocationPermission();
            return Unit.INSTANCE;
        } else {
            BleConnectionViewModel bleConnectionViewModel2 = bleStateBannerFragment.viewModel;
            if (bleConnectionViewModel2 != null) {
                // connectCp starts the connection on the worker scheduler, and its progress
                // reaches the banner again through cpState.
                bleConnectionViewModel2.connectCp();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public RetryClickAction(CpStateObserver cpStateObserver) {
        super(0);
        this.observer = cpStateObserver;
    }
}
