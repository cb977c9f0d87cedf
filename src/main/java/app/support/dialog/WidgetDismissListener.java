/*
 * Dismiss handler for ChoiceDialogSource's dialog. Each close, including the one after OK, pushes
 * UiEvent.DISMISS into the ChoiceConsumer's relay.
 */
package app.support.dialog;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

public final class WidgetDismissListener implements DialogInterface.OnDismissListener {
   public final ChoiceDialogSource.ChoiceConsumer owner;

   public WidgetDismissListener(ChoiceDialogSource.ChoiceConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.relay.accept(UiEvent.DISMISS);
   }
}
