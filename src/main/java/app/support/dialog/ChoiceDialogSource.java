/*
 * Implements ChoiceEventSource by turning a message resource id into a UiEvent stream backed by an
 * alert dialog. observeChoice creates a fresh PublishRelay and attaches a ChoiceConsumer through
 * doOnSubscribe, so the dialog appears only once the stream is subscribed. The OK button has no
 * listener of its own. WidgetDismissListener emits UiEvent.DISMISS when the dialog closes, so
 * dismissal is the only event this stream carries.
 */
package app.support.dialog;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

import g.a.b.a.events.ChoiceEventSource;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ChoiceDialogSource implements ChoiceEventSource {
   public final Context context;

   public ChoiceDialogSource(Context context) {
      this.context = context;
   }

   @Override
   public Observable<UiEvent> observeChoice(int messageId) {
      PublishRelay<UiEvent> relay = PublishRelay.create();
      Observable<UiEvent> observable = relay.doOnSubscribe(new ChoiceConsumer(relay, messageId));
      return observable;
   }

   // Shows the message with an OK button once the stream is subscribed
   final class ChoiceConsumer implements Consumer {
      final PublishRelay<UiEvent> relay;
      final int messageId;

      ChoiceConsumer(PublishRelay<UiEvent> relay, int messageId) {
         this.relay = relay;
         this.messageId = messageId;
      }

      @Override
      public final void accept(Object disposable) {
         (new androidx.appcompat.app.AlertDialog.Builder(ChoiceDialogSource.this.context)).setMessage(this.messageId).setPositiveButton(R.string.ok, null).setOnDismissListener(new WidgetDismissListener(this)).show();
      }
   }
}
