/*
 * Dialog button handler that reopens the support dialog through the static
 * SupportCallHandler.showSupportDialog, whichever button was pressed, since which is ignored.
 */
package app.support.dialog;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public final SupportCallHandler.DialogConsumer owner;

   public CancelClickListener(SupportCallHandler.DialogConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SupportCallHandler.showSupportDialog(this.owner.handler);
   }
}
