/*
 * Dismiss handler for the confirm dialog built by ConfirmDialogConsumer. Each close, whether by a
 * button or otherwise, sends DialogEvent.DISMISS into that consumer's relay.
 */
package app.support.dialog;

import android.content.DialogInterface;

import app.client.main.presentation.model.DialogEvent;

public final class DismissRelayListener implements DialogInterface.OnDismissListener {
   public final ConfirmDialogConsumer owner;

   public DismissRelayListener(ConfirmDialogConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.relay.accept(DialogEvent.DISMISS);
   }
}
