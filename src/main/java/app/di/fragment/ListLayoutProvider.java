package app.di.fragment;

import com.brinobex.presentation.mobile.widget.ListLayout;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Returns the ListLayout at listLayout on the NearbyBinding module's binding. It is read on every
 * get() and a null value raises NullPointerException with the message.
 */
public final class ListLayoutProvider implements Provider {
  public final NearbyBinding module;

  public ListLayoutProvider(NearbyBinding module) {
    this.module = module;
  }

  @Override public Object get() {
    ListLayout layout = module.binding.listLayout;
    Objects.requireNonNull(layout, "Cannot return null from a non-@Nullable @Provides method");
    return layout;
  }
}
