/*
 * Provider that creates a new RetryDialogSource on each get call, using the context from its
 * injected provider.
 */
package app.support.dialog;

import android.content.Context;

public final class RetryDialogSourceFactory implements w1.a.a {
   public final w1.a.a<Context> contextProvider;

   public RetryDialogSourceFactory(w1.a.a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      return new RetryDialogSource(this.contextProvider.get());
   }
}
