/*
 * Observer that turns screen events from a PaymentScreen LiveData into the state of the firmware
 * download fragment's primary button. Each event is first logged when debugging is on, then mapped
 * to a disabled, loading or restored button state. The fragment's binding is fetched through
 * requireBinding on every change, and events outside the three groups leave the button as it is.
 */
package app.firmware.download;

import com.brinobex.presentation.hc.update.download.DownloadFirmwareFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.addbankaccount.BaseBindingFragment;
import app.chargepoint.usecase.PaymentScreen;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareConnectionObserver<T> implements Observer<PaymentScreen.ScreenEvent> {
    public final DownloadFirmwareFragment fragment;

    public FirmwareConnectionObserver(DownloadFirmwareFragment downloadFirmwareFragment) {
        this.fragment = downloadFirmwareFragment;
    }

    @Override
    public final void onChanged(PaymentScreen.ScreenEvent screenEvent) {
        BaseBindingFragment baseFragment = this.fragment;
        // Logging depends only on the fragment's debugEnabled flag and always runs before any
        // button change.
        if (baseFragment.debugEnabled) {
            baseFragment.logger.debug(baseFragment.logTag, "cpConnectionStatusLiveData " + screenEvent);
        }
        // The ternary yields 1 when any of the five events match and null otherwise, so this is a
        // plain OR test: Pending, Busy, Dismissed, Refreshing or Started disable the button.
        if ((Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Submission.Pending.INSTANCE) || Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Loading.Busy.INSTANCE) || Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Dismissed.INSTANCE) || Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Refreshing.INSTANCE) || Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Started.INSTANCE) ? 1 : null) != null) {
            DownloadFirmwareFragment.requireBinding(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
        } else if ((Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Loading.Idle.INSTANCE) || Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Closed.INSTANCE) ? 1 : null) != null) {
            // Loading.Idle and Closed put the button into its loading state rather than enabling
            // it.
            DownloadFirmwareFragment.requireBinding(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.LoadingState.INSTANCE);
        } else if (Intrinsics.areEqual(screenEvent, PaymentScreen.ScreenEvent.Submission.Approved.INSTANCE)) {
            // Only an Approved submission hands the button the state restoreState computes for the
            // fragment; any other event, including null, matches no branch and changes nothing.
            DownloadFirmwareFragment.requireBinding(this.fragment).primaryButton.setState(DownloadFirmwareFragment.restoreState(this.fragment));
        }
    }
}
