/*
 * Dismiss handler attached through SupportCallHandler.DialogConsumer. Whenever the dialog it is
 * set on closes, it pushes UiEvent.DISMISS into that consumer's relay.
 */
package app.support.dialog;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {
   public final SupportCallHandler.DialogConsumer owner;

   public SheetDismissListener(SupportCallHandler.DialogConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.relay.accept(UiEvent.DISMISS);
   }
}
