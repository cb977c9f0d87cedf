/*
 * Returns the root View kept by a RootHolder3, reading it afresh each time get() is called.
 */
package app.di.fragment;

import android.view.View;

import java.util.Objects;

public final class ViewFactory4 implements w1.a.a {
  public final RootHolder3 component;

  public ViewFactory4(RootHolder3 component) {
    this.component = component;
  }

  @Override
  public Object get() {
   View root = component.root;
    // A holder built with a null root makes this throw NullPointerException.
    Objects.requireNonNull(root, "Cannot return null from a non-@Nullable @Provides method");
    return root;
  }
}
