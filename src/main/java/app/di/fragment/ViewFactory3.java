/*
 * Returns the root View kept by a RootHolder2, reading it afresh each time get() is called.
 */
package app.di.fragment;

import android.view.View;

import java.util.Objects;

public final class ViewFactory3 implements w1.a.a {
  public final RootHolder2 component;

  public ViewFactory3(RootHolder2 component) {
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
