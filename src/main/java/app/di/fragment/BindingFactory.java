/*
 * Hands out the RecyclerBinding stored in a BindingHolder2, checking it on each get() call.
 */
package app.di.fragment;

import app.ui.binding.RecyclerBinding;

import java.util.Objects;

public final class BindingFactory implements w1.a.a {
  public final BindingHolder2 component;

  public BindingFactory(BindingHolder2 component) {
    this.component = component;
  }

  @Override
  public Object get() {
   RecyclerBinding binding = component.binding;
    // A holder built with a null binding makes this throw NullPointerException.
    Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    return binding;
  }
}
