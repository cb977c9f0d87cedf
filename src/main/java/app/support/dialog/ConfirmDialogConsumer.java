/*
 * Subscription hook for MessageDialogFunction: when that stream is subscribed, it shows the text
 * with register and cancel buttons. Clicks go through ConfirmDialogClick with codes 0 and 1.
 * DismissRelayListener sends DialogEvent.DISMISS on every close, including the close that follows
 * a button press.
 */
package app.support.dialog;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.client.main.presentation.model.DialogEvent;
import io.reactivex.functions.Consumer;

import unnamed.ConfirmDialogClick;

public final class ConfirmDialogConsumer<T> implements Consumer {
   public final MessageDialogFunction owner;
   public final String message;
   public final PublishRelay<DialogEvent> relay;

   public ConfirmDialogConsumer(MessageDialogFunction owner, String message, PublishRelay<DialogEvent> relay) {
      this.owner = owner;
      this.message = message;
      this.relay = relay;
   }

   @Override
   public void accept(Object disposable) {
      (new androidx.appcompat.app.AlertDialog.Builder(this.owner.context)).setMessage(this.message).setPositiveButton(R.string.register_button, new ConfirmDialogClick(0, this)).setNegativeButton(R.string.cancel, new ConfirmDialogClick(1, this)).setOnDismissListener(new DismissRelayListener(this)).show();
   }
}
