/*
 * Returns the overlayContainer FrameLayout from the binding held by a ContainerBindingHolder, read
 * afresh on each get() call.
 */
package app.di.fragment;

import android.widget.FrameLayout;

import java.util.Objects;

public final class OverlayContainerFactory implements w1.a.a {
  public final ContainerBindingHolder component;

  public OverlayContainerFactory(ContainerBindingHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding throws on this access, and a null overlayContainer throws on the next line.
   FrameLayout overlayContainer = component.binding.overlayContainer;
    Objects.requireNonNull(overlayContainer, "Cannot return null from a non-@Nullable @Provides method");
    return overlayContainer;
  }
}
