/*
 * Returns the linearContainer LinearLayout from the binding held by a ContainerBindingHolder, read
 * afresh on each get() call.
 */
package app.di.fragment;

import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearLayoutFactory implements w1.a.a {
  public final ContainerBindingHolder component;

  public LinearLayoutFactory(ContainerBindingHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding throws on this access, and a null linearContainer throws on the next line.
   LinearLayout linearContainer = component.binding.linearContainer;
    Objects.requireNonNull(linearContainer, "Cannot return null from a non-@Nullable @Provides method");
    return linearContainer;
  }
}
