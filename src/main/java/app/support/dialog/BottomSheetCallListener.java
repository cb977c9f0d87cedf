/*
 * Click handler for a bottom-sheet row: it closes the sheet, then hands the stored phone string to
 * the dial callback held by the owning SupportCallHandler.
 */
package app.support.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.charging.callback.PhoneCallback;

public final class BottomSheetCallListener implements View.OnClickListener {
   public final SupportCallHandler owner;
   public final BottomSheetDialog dialog;
   public final String phone;

   public BottomSheetCallListener(SupportCallHandler owner, BottomSheetDialog dialog, String phone) {
      this.owner = owner;
      this.dialog = dialog;
      this.phone = phone;
   }

   @Override
   public final void onClick(View view) {
      // The sheet is cancelled before dialling, so it is already closing when the callback runs.
      this.dialog.cancel();
      PhoneCallback callback = this.owner.dial;
      String phone = this.phone;
      callback.call(phone);
   }
}
