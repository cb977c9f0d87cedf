/*
 * OK-button handler for the single-session notice. It pushes Unit into the ContinueConsumer's
 * relay, which is what makes continueClicks emit.
 */
package app.support.dialog;

import android.content.DialogInterface;

import kotlin.Unit;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
   public final ChargeCardPresenter.ContinueConsumer owner;

   public ConfirmClickListener(ChargeCardPresenter.ContinueConsumer owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.owner.relay.accept(Unit.INSTANCE);
   }
}
