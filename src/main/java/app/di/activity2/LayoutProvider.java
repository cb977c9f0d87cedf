/*
 * Supplies the container FrameLayout from the main holder's binding.
 */
package app.di.activity2;

import android.widget.FrameLayout;

import java.util.Objects;

import javax.inject.Provider;

public final class LayoutProvider implements Provider {
  public final MainActivityHolder owner;

  public LayoutProvider(MainActivityHolder owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // A null settings throws NullPointerException here, and a null container fails at the check
    // below.
    FrameLayout layout = owner.settings.container;
    Objects.requireNonNull(layout, "Cannot return null from a non-@Nullable @Provides method");
    return layout;
  }
}
