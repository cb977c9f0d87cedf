/*
 * Provider that creates a new ChoiceDialogSource on each get call, using the context from its
 * injected provider.
 */
package app.support.dialog;

import android.content.Context;

public final class ChoiceDialogSourceFactory implements w1.a.a {
   public final w1.a.a<Context> contextProvider;

   public ChoiceDialogSourceFactory(w1.a.a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      return new ChoiceDialogSource(this.contextProvider.get());
   }
}
