/*
 * Builds UiEvent streams backed by alert dialogs, starting from string resource ids. Both methods
 * follow the same pattern: a new PublishRelay, wrapped with doOnSubscribe by a consumer that shows
 * the dialog on subscription, and listeners that push events back into that relay. observeMessage
 * yields only DISMISS. showRetryDialog yields RETRY when Retry is pressed, then DISMISS on close;
 * Cancel has no listener and only leads to DISMISS.
 */
package app.support.dialog;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

import g.a.b.a.events.UiEventSource;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class RetryDialogSource implements UiEventSource {
   public final Context context;

   public RetryDialogSource(Context context) {
      this.context = context;
   }

   /**
    * The id is used as the dialog message, though the interface calls its parameter titleId.
    */
   @Override
   public Observable<UiEvent> observeMessage(int message) {
      PublishRelay<UiEvent> relay = PublishRelay.create();
      Observable<UiEvent> observable = relay.doOnSubscribe(new MessageConsumer(relay, message));
      return observable;
   }

   /**
    * Not part of UiEventSource, so callers need a RetryDialogSource reference to reach this
    * method.
    */
   public Observable<UiEvent> showRetryDialog(int msg) {
      PublishRelay<UiEvent> relay = PublishRelay.create();
      Observable<UiEvent> observable = relay.doOnSubscribe(new RetryConsumer(relay, msg));
      return observable;
   }

   // Shows the message with an OK button once the stream is subscribed
   final class MessageConsumer implements Consumer {
      /**
       * String resource id shown as the dialog message.
       */
      final int message;
      final PublishRelay<UiEvent> relay;

      MessageConsumer(PublishRelay<UiEvent> relay, int message) {
         this.relay = relay;
         this.message = message;
      }

      @Override
      public final void accept(Object disposable) {
         (new androidx.appcompat.app.AlertDialog.Builder(RetryDialogSource.this.context)).setMessage(this.message).setPositiveButton(R.string.ok, null).setOnDismissListener(new DismissEventListener(this)).show();
      }
   }

   // Shows the message with retry and cancel buttons once the stream is subscribed
   final class RetryConsumer implements Consumer {
      final int msg;
      /**
       * Relay shared with RetryClickListener and DialogDismissListener, which are its only
       * writers.
       */
      final PublishRelay<UiEvent> relay;

      RetryConsumer(PublishRelay<UiEvent> relay, int msg) {
         this.relay = relay;
         this.msg = msg;
      }

      @Override
      public final void accept(Object disposable) {
         (new androidx.appcompat.app.AlertDialog.Builder(RetryDialogSource.this.context)).setMessage(this.msg).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.cancel, null).setOnDismissListener(new DialogDismissListener(this)).show();
      }
   }
}
