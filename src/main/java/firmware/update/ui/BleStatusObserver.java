/*
 * Reacts to each LoadState pushed to it. It can log the state, and for the Idle state it shows a
 * no-connection dialog. That dialog's action, a BleNoConnectionAction built around this observer,
 * finishes the fragment's host activity.
 */
package firmware.update.ui;

import android.content.Context;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.update.transmition.FirmwareUpdateProgressFragment;

import app.addbankaccount.BaseBindingFragment;
import app.common.state.LoadState;
import app.ext.common.CommonExtensionsKt;

import x1.m.b.i;

public final class BleStatusObserver<T> implements Observer<T> {
    public final FirmwareUpdateProgressFragment fragment;

    public BleStatusObserver(FirmwareUpdateProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        LoadState loadState = (LoadState) t;
        BaseBindingFragment baseBindingFragment = fragment;

        // Logging depends on the fragment's debugEnabled flag, so nothing is built or logged when
        // the flag is off.
        if (baseBindingFragment.debugEnabled) {
            baseBindingFragment.logger.d(baseBindingFragment.logTag, "bleStatusLiveData " + loadState);
        }
        if (i.a(loadState, LoadState.LoadStateIdle.INSTANCE)) {
            Context context = fragment.getContext();
            // A detached fragment has no context, so the dialog is skipped and an Idle state then
            // leaves the screen unchanged.
            if (context != null) {
                String title = fragment.getString(R.string.hc_no_ble_connect_title);
                i.c(title, "getString(R.string.hc_no_ble_connect_title)");
                String message = fragment.getString(R.string.hc_no_ble_connect_message);
                i.c(message, "getString(R.string.hc_no_ble_connect_message)");
                BleNoConnectionAction action = new BleNoConnectionAction(this);

                CommonExtensionsKt.showMessageDialog(context, title, message, action);
            }
        } else {
            i.a(loadState, LoadState.LoadStateLoading.INSTANCE);
        }
    }
}
