/*
 * Returns the NoScrollListLayout at binding.listLayout inside a ComponentHolder, reading through
 * both fields each time get() is called.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.widget.NoScrollListLayout;

import java.util.Objects;

public final class NoScrollListLayoutFactory implements w1.a.a {
  public final ComponentHolder component;

  public NoScrollListLayoutFactory(ComponentHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding throws on this access, and a null listLayout throws at the requireNonNull
   // check.
   NoScrollListLayout listLayout = component.binding.listLayout;
    Objects.requireNonNull(listLayout, "Cannot return null from a non-@Nullable @Provides method");
    return listLayout;
  }
}
