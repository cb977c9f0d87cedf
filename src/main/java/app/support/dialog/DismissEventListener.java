/*
 * Dismiss handler for the OK-only dialog from RetryDialogSource.observeMessage. It emits
 * UiEvent.DISMISS into that consumer's relay whenever the dialog closes.
 */
package app.support.dialog;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

public final class DismissEventListener implements DialogInterface.OnDismissListener {
   public final RetryDialogSource.MessageConsumer owner;

   public DismissEventListener(RetryDialogSource.MessageConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.relay.accept(UiEvent.DISMISS);
   }
}
