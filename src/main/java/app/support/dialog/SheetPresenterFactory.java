/*
 * Provider that builds a new SupportCallHandler on each get call. It reads the context and the
 * PhoneCallback from its two injected providers at call time.
 */
package app.support.dialog;

import android.content.Context;

import app.charging.callback.PhoneCallback;

public final class SheetPresenterFactory implements w1.a.a {
   public final w1.a.a<Context> contextProvider;
   public final w1.a.a<PhoneCallback> billingProvider;

   public SheetPresenterFactory(w1.a.a<Context> contextProvider, w1.a.a<PhoneCallback> billingProvider) {
      this.contextProvider = contextProvider;
      this.billingProvider = billingProvider;
   }

   @Override
   public Object get() {
      return new SupportCallHandler(this.contextProvider.get(), this.billingProvider.get());
   }
}
