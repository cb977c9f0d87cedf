/*
 * Provider that builds a new ChargeCardPresenter on every get call. It takes the context and the
 * charge listener from its two injected providers at that moment.
 */
package app.support.dialog;

import android.content.Context;

import app.charging.callback.ChargeFinishListener;

public final class ChargeCardPresenterFactory implements w1.a.a {
   public final w1.a.a<Context> contextProvider;
   public final w1.a.a<ChargeFinishListener> requestChargeCardProvider;

   public ChargeCardPresenterFactory(w1.a.a<Context> contextProvider, w1.a.a<ChargeFinishListener> requestChargeCardProvider) {
      this.contextProvider = contextProvider;
      this.requestChargeCardProvider = requestChargeCardProvider;
   }

   @Override
   public Object get() {
      return new ChargeCardPresenter(this.contextProvider.get(), this.requestChargeCardProvider.get());
   }
}
