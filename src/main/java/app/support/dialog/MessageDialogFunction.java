/*
 * Turns a message string into a DialogEvent stream. Each call makes a fresh PublishRelay and
 * attaches a ConfirmDialogConsumer, so the confirm dialog appears when the stream is subscribed
 * and its listeners feed that relay.
 */
package app.support.dialog;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;

import app.client.main.presentation.model.DialogEvent;

import io.reactivex.Observable;

public final class MessageDialogFunction implements DialogMessageFunction {
   public final Context context;

   public MessageDialogFunction(Context context) {
      this.context = context;
   }

   @Override
   public Observable<DialogEvent> invoke(String message) {
      PublishRelay<DialogEvent> relay = PublishRelay.create();
      Observable<DialogEvent> observable = relay.doOnSubscribe(new ConfirmDialogConsumer<>(this, message, relay));
      return observable;
   }
}
