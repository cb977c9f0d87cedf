/*
 * LiveData observer that drives Bluetooth setup for the connect dialog fragment from LoadState
 * values. Idle asks the system to turn Bluetooth on. Loading runs the permission check and records
 * its outcome on the fragment through a BleEnabledCallback. Other states are ignored.
 */
package ble.connection.flow;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.common.state.LoadState;
import app.ext.common.CommonExtensionsKt;
import com.brinobex.presentation.hc.ble_connection.BLEConnectCpDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BleStateObserver<T> implements Observer {
    public final BLEConnectCpDialogFragment fragment;

    public BleStateObserver(BLEConnectCpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        LoadState loadState = (LoadState) value;
        if (Intrinsics.areEqual(loadState, LoadState.LoadStateIdle.INSTANCE)) {
            Intrinsics.checkNotNullParameter(this.fragment, "$this$routeToEnableBluetooth");
            // startActivity with the standard REQUEST_ENABLE action returns no result to this
            // fragment.
            this.fragment.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        } else if (Intrinsics.areEqual(loadState, LoadState.LoadStateLoading.INSTANCE)) {
            CommonExtensionsKt.checkPermissions(this.fragment, new BleEnabledCallback(this));
        }
    }
}
