/*
 * Provider that wraps the TextView from its injected provider in a new LocationListPresenter on
 * every get call.
 */
package app.support.dialog;

import android.widget.TextView;

public final class TextViewFactory implements w1.a.a {
   public final w1.a.a<TextView> textViewProvider;

   public TextViewFactory(w1.a.a<TextView> textViewProvider) {
      this.textViewProvider = textViewProvider;
   }

   @Override
   public Object get() {
      return new LocationListPresenter(this.textViewProvider.get());
   }
}
