/*
 * Dismiss handler attached through SupportCallHandler.SheetConsumer. Whenever the dialog it is set
 * on closes, it pushes UiEvent.DISMISS into that consumer's relay.
 */
package app.support.dialog;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

public final class SheetDismissListenerB implements DialogInterface.OnDismissListener {
   public final SupportCallHandler.SheetConsumer owner;

   public SheetDismissListenerB(SupportCallHandler.SheetConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.relay.accept(UiEvent.DISMISS);
   }
}
