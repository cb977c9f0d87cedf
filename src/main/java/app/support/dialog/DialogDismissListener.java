/*
 * Dismiss handler for the retry dialog. It pushes UiEvent.DISMISS into the RetryConsumer's relay
 * on any close, including after Retry or Cancel.
 */
package app.support.dialog;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final RetryDialogSource.RetryConsumer owner;

   public DialogDismissListener(RetryDialogSource.RetryConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.relay.accept(UiEvent.DISMISS);
   }
}
