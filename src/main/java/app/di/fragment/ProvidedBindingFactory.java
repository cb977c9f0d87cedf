/*
 * Returns the RecyclerToolbarBinding stored in a ListBinding's binding field, reading it afresh
 * each time get() is called.
 */
package app.di.fragment;

import app.ui.binding.RecyclerToolbarBinding;

import java.util.Objects;

public final class ProvidedBindingFactory implements w1.a.a {
  public final ListBinding component;

  public ProvidedBindingFactory(ListBinding component) {
    this.component = component;
  }

  @Override
  public Object get() {
   RecyclerToolbarBinding providedBinding = component.binding;
    // A component built with a null binding makes this throw NullPointerException rather than
    // return null.
    Objects.requireNonNull(providedBinding, "Cannot return null from a non-@Nullable @Provides method");
    return providedBinding;
  }
}
