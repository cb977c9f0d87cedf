/*
 * Returns the frameContainer FrameLayout from the binding kept in a ContainerBindingHolder, read
 * on each get() call.
 */
package app.di.fragment;

import android.widget.FrameLayout;

import java.util.Objects;

public final class FrameLayoutFactory implements w1.a.a {
  public final ContainerBindingHolder component;

  public FrameLayoutFactory(ContainerBindingHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // If the holder's binding is itself null, this field access throws before the null check below.
   FrameLayout frameContainer = component.binding.frameContainer;
    Objects.requireNonNull(frameContainer, "Cannot return null from a non-@Nullable @Provides method");
    return frameContainer;
  }
}
