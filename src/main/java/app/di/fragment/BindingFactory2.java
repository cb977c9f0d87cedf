/*
 * Hands out the ToolbarListBinding2 stored in a BindingHolder3, checking it on each get() call.
 */
package app.di.fragment;

import app.ui.binding.ToolbarListBinding2;

import java.util.Objects;

public final class BindingFactory2 implements w1.a.a {
  public final BindingHolder3 component;

  public BindingFactory2(BindingHolder3 component) {
    this.component = component;
  }

  @Override
  public Object get() {
   ToolbarListBinding2 binding = component.binding;
    // A holder built with a null binding makes this throw NullPointerException.
    Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    return binding;
  }
}
