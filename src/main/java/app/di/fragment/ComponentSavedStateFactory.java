/*
 * Returns the SavedStateHolder stored in a ComponentHolder, reading the field afresh each time
 * get() is called.
 */
package app.di.fragment;

import app.charging.ui.SavedStateHolder;

import java.util.Objects;

public final class ComponentSavedStateFactory implements w1.a.a {
  public final ComponentHolder component;

  public ComponentSavedStateFactory(ComponentHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   SavedStateHolder proxyReturnSavedInstance = component.savedStateHolder;
    // A holder built with a null savedStateHolder makes this throw NullPointerException.
    Objects.requireNonNull(proxyReturnSavedInstance, "Cannot return null from a non-@Nullable @Provides method");
    return proxyReturnSavedInstance;
  }
}
