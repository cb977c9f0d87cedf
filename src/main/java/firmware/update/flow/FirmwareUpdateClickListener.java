/*
 * Dialog button handler that opens the firmware download flow from the given activity. It requests
 * a result with code 1090, so that activity's onActivityResult can recognise the reply. The dialog
 * is not dismissed here.
 */
package firmware.update.flow;

import android.app.Activity;
import android.content.DialogInterface;

import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;

public final class FirmwareUpdateClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public FirmwareUpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity hostActivity = this.activity;
        hostActivity.startActivityForResult(DownloadFirmwareUpdateFlowActivity.createIntent(hostActivity), 1090);
    }
}
