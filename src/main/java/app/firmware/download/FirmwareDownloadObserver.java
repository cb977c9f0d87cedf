/*
 * Observer that drives the firmware download screen from the result of reading the firmware file.
 * A Done result restores the primary button and shows the downloaded title and message. Failures
 * hide the progress indicator, disable the button and open an error or info dialog, whose
 * ViewNavigator callback gets id 0 or 1. A Missing result shows progress and the downloading
 * texts. Branches are tried in order, and a result that matches none, including null, changes
 * nothing.
 */
package app.firmware.download;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.addbankaccount.BaseBindingFragment;
import app.chargepoint.usecase.FileReader;
import app.ext.common.CommonExtensionsKt;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.update.download.DownloadFirmwareFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import androidx.lifecycle.Observer;

import unnamed.ViewNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareDownloadObserver<T> implements Observer<FileReader.ReadResult> {
    /**
     * Fragment whose binding, strings, logger and context every branch reads.
     */
    public final DownloadFirmwareFragment fragment;

    public FirmwareDownloadObserver(DownloadFirmwareFragment downloadFirmwareFragment) {
        this.fragment = downloadFirmwareFragment;
    }

    @Override
    public final void onChanged(FileReader.ReadResult readResult) {
        if (Intrinsics.areEqual(readResult, FileReader.ReadResult.Done.INSTANCE)) {
            // Done is matched by equality with its singleton; the button takes the state
            // restoreState computes before the title and message are replaced.
            DownloadFirmwareFragment.requireBinding(this.fragment).primaryButton.setState(DownloadFirmwareFragment.restoreState(this.fragment));
            Toolbar toolbar = DownloadFirmwareFragment.requireBinding(this.fragment).appBar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBar");
            toolbar.setTitle(this.fragment.getString(R.string.hc_firmware_update_downloaded_title));
            TextView textView = DownloadFirmwareFragment.requireBinding(this.fragment).txtMessage;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtMessage");
            textView.setText(this.fragment.getString(R.string.hc_firmware_download_completed_message));
            // Hiding the indicator here undoes the show call made by the Missing branch.
            DownloadFirmwareFragment.requireBinding(this.fragment).progressIndicator.hide();
        } else if (Intrinsics.areEqual(readResult, FileReader.ReadResult.Failure.Unreadable.INSTANCE)) {
            // The Unreadable singleton is checked before the generic Failure test, so it gets the
            // error dialog instead of the no-connection dialog.
            BaseBindingFragment baseFragment = this.fragment;
            if (baseFragment.debugEnabled) {
                baseFragment.logger.error(baseFragment.logTag, "result: " + readResult, null);
            }
            // Progress and button are updated before the context check, so they change even when
            // no dialog can be shown.
            DownloadFirmwareFragment.requireBinding(this.fragment).progressIndicator.hide();
            DownloadFirmwareFragment.requireBinding(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
            Context context2 = this.fragment.getContext();
            // getContext returns null when the fragment is not attached; the dialog is then
            // skipped without any other effect.
            if (context2 != null) {
                String string = this.fragment.getString(R.string.general_error_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.general_error_please_try_again)");
                // No title. ViewNavigator id 0 marks this dialog's callback, apart from id 1 below.
                CommonExtensionsKt.showErrorDialog(context2, "", string, new ViewNavigator(0, this));
            }
        } else if (readResult instanceof FileReader.ReadResult.Failure) {
            // Reached for any Failure other than the Unreadable singleton; it repeats the steps
            // above but shows an info dialog with the no-connection title and message.
            DownloadFirmwareFragment.requireBinding(this.fragment).progressIndicator.hide();
            DownloadFirmwareFragment.requireBinding(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
            Context context3 = this.fragment.getContext();
            if (context3 != null) {
                String string2 = this.fragment.getString(R.string.hc_firmware_download_no_internet_connection_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.hc_fi…nternet_connection_title)");
                String string3 = this.fragment.getString(R.string.hc_firmware_download_no_internet_connection_message);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.hc_fi…ernet_connection_message)");
                // Id 1 tells this dialog's callback apart from the error dialog's id 0.
                CommonExtensionsKt.showInfoDialog(context3, string2, string3, new ViewNavigator(1, this));
            }
        } else if (readResult instanceof FileReader.ReadResult.Missing) {
            // While the file is Missing, the indicator is shown and the button disabled, and the
            // title switches to the downloading text.
            DownloadFirmwareFragment.requireBinding(this.fragment).progressIndicator.show();
            DownloadFirmwareFragment.requireBinding(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
            Toolbar toolbar2 = DownloadFirmwareFragment.requireBinding(this.fragment).appBar;
            Intrinsics.checkNotNullExpressionValue(toolbar2, "binding.appBar");
            toolbar2.setTitle(this.fragment.getString(R.string.hc_firmware_update_downloading_title));
            TextView textView2 = DownloadFirmwareFragment.requireBinding(this.fragment).txtMessage;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.txtMessage");
            // The message uses the same completed-message string as the Done branch, with the bold
            // string passed to setTextWithBoldPart as the part to set in bold.
            String string4 = this.fragment.getString(R.string.hc_firmware_download_completed_message);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.hc_fi…wnload_completed_message)");
            String string5 = this.fragment.getString(R.string.hc_firmware_download_completed_message_bold);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.hc_fi…d_completed_message_bold)");
            CommonExtensionsKt.setTextWithBoldPart(textView2, string4, string5);
        }
    }
}
