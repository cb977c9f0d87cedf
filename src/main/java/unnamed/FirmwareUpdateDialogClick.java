/*
 * A dialog click listener on HcMainActivity for a firmware update prompt. Selector 0 starts
 * DownloadFirmwareUpdateFlowActivity for a result with request code 1090. Selector 1 clears the
 * main view model's disposables and dismisses the dialog, and any other selector throws.
 */
package unnamed;

import android.content.DialogInterface;

import app.hc.main.HcMainActivity;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.ui.observers.BaseThemedActivity;
import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;

public final class FirmwareUpdateDialogClick implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public FirmwareUpdateDialogClick(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.selector;
        if (mode == 0) {
            // This branch does not dismiss the dialog itself.
            BaseThemedActivity baseThemedActivity = (HcMainActivity) this.target;
            baseThemedActivity.startActivityForResult(DownloadFirmwareUpdateFlowActivity.createIntent(baseThemedActivity), 1090);
        } else if (mode == 1) {
            HcMainActivity hcMainActivity = (HcMainActivity) this.target;
            MainViewModel mainViewModel = hcMainActivity.viewModel;
            // A null viewModel ends in an exception, and the dialog stays open.
            if (mainViewModel != null) {
                // clear disposes pending subscriptions but keeps the composite usable for later
                // ones.
                mainViewModel.disposables.clear();
                dialogInterface.dismiss();
                return;
            }
            x1.m.b.i.g("viewModel");
            throw null;
        } else {
            throw null;
        }
    }
}
