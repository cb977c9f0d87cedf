/*
 * Retry-button handler that pushes UiEvent.RETRY into the RetryConsumer's relay. The dialog then
 * closes, so DialogDismissListener follows with DISMISS.
 */
package app.support.dialog;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

public final class RetryClickListener implements DialogInterface.OnClickListener {
   public final RetryDialogSource.RetryConsumer owner;

   public RetryClickListener(RetryDialogSource.RetryConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.owner.relay.accept(UiEvent.RETRY);
   }
}
