/*
 * Returns the ToolbarRecyclerBindingBase held by a BindingHolder, reading the holder's field
 * afresh on each get() call.
 */
package app.di.fragment;

import app.ui.binding.ToolbarRecyclerBindingBase;

import java.util.Objects;

public final class BindingFieldFactory implements w1.a.a {
  public final BindingHolder component;

  public BindingFieldFactory(BindingHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   ToolbarRecyclerBindingBase bindingField = component.binding;
    // A holder built with a null binding makes this throw NullPointerException instead of
    // returning null.
    Objects.requireNonNull(bindingField, "Cannot return null from a non-@Nullable @Provides method");
    return bindingField;
  }
}
