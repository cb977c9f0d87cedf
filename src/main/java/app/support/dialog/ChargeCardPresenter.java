/*
 * Provides two event streams for the charge-card flow, each backed by an alert dialog. Each method
 * creates a fresh PublishRelay and returns it wrapped with doOnSubscribe. The dialog is therefore
 * built and shown only when something subscribes, and a new one is shown on every subscription.
 * Button listeners later push Unit into that same relay, which is how a click reaches the
 * subscriber.
 */
package app.support.dialog;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.presentation.SubscriptionView;
import app.charging.callback.ChargeFinishListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import unnamed.ConfirmDismissListener;

public final class ChargeCardPresenter implements SubscriptionView {
   public final Context context;
   public final ChargeFinishListener requestChargeCard;

   public ChargeCardPresenter(Context context, ChargeFinishListener requestChargeCard) {
      this.context = context;
      this.requestChargeCard = requestChargeCard;
   }

   @Override
   public Observable<Unit> continueClicks() {
      // A new relay per call keeps one dialog's clicks out of any other call's stream.
      PublishRelay<Unit> relay = PublishRelay.create();
      ContinueConsumer consumer = new ContinueConsumer(relay);
      // PublishRelay does not replay, so only subscribers attached at click time see the Unit;
      // subscribing is also what shows the dialog.
      Observable<Unit> observable = relay.doOnSubscribe(consumer);
      return observable;
   }

   /**
    * msg is a string resource id, passed to setMessage as the dialog text.
    */
   @Override
   public Observable<Unit> selectPlan(int msg) {
      PublishRelay<Unit> relay = PublishRelay.create();
      // Both dialog buttons push into this relay through ConfirmDismissListener.
      Observable<Unit> observable = relay.doOnSubscribe(new ChargeCardPresenter.ConfirmReceiver(msg, relay));
      return observable;
   }

   // Shows the message with cancel and register buttons once the stream is subscribed
   public final class ConfirmReceiver implements Consumer {
      /**
       * String resource id shown as the dialog message.
       */
      final int msg;
      /**
       * The listeners are built with this consumer, using 0 for the cancel button and 1 for the
       * register button.
       */
      public final PublishRelay<Unit> callback;
      public final ChargeCardPresenter outer = ChargeCardPresenter.this;

      ConfirmReceiver(int msg, PublishRelay<Unit> callback) {
         this.msg = msg;
         this.callback = callback;
      }

      /**
       * The Disposable passed in by doOnSubscribe is not used; every call builds and shows a new
       * dialog.
       */
      @Override
      public final void accept(Object disposable) {
         (new androidx.appcompat.app.AlertDialog.Builder(ChargeCardPresenter.this.context)).setMessage(this.msg).setNegativeButton(R.string.cancel, new ConfirmDismissListener(0, this)).setPositiveButton(R.string.register_button, new ConfirmDismissListener(1, this)).show();
      }
   }

   // Shows the single-session notice once the stream is subscribed
   final class ContinueConsumer implements Consumer {
      /**
       * Relay that ConfirmClickListener feeds with Unit when OK is pressed.
       */
      final PublishRelay<Unit> relay;

      ContinueConsumer(PublishRelay<Unit> relay) {
         this.relay = relay;
      }

      @Override
      public final void accept(Object disposable) {
         (new androidx.appcompat.app.AlertDialog.Builder(ChargeCardPresenter.this.context)).setMessage(R.string.only_one_charge_session).setPositiveButton(R.string.ok, new ConfirmClickListener(this)).show();
      }
   }
}
