/*
 * Returns the root View kept by a RootViewHolder, reading it afresh each time get() is called.
 */
package app.di.fragment;

import android.view.View;

import java.util.Objects;

public final class ViewFactory implements w1.a.a {
  public final RootViewHolder component;

  public ViewFactory(RootViewHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   View view = component.root;
    // A holder built with a null root makes this throw NullPointerException.
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
