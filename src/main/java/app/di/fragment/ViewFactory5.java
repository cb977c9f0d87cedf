/*
 * Returns the View kept by a ViewHolderView2, reading it afresh each time get() is called.
 */
package app.di.fragment;

import android.view.View;

import java.util.Objects;

public final class ViewFactory5 implements w1.a.a {
  public final ViewHolderView2 component;

  public ViewFactory5(ViewHolderView2 component) {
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
