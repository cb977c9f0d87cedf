/*
 * Returns the View kept by a ViewHolderView, reading it afresh each time get() is called.
 */
package app.di.fragment;

import android.view.View;

import java.util.Objects;

public final class ViewFactory2 implements w1.a.a {
  public final ViewHolderView component;

  public ViewFactory2(ViewHolderView component) {
    this.component = component;
  }

  @Override
  public Object get() {
   View view = component.view;
    // A holder built with a null view makes this throw NullPointerException.
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
