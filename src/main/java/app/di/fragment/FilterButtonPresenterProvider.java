package app.di.fragment;

import app.charging.ui.FilterButtonPresenter;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Delegates to an injected Provider of FilterButtonPresenter and returns its result unchanged.
 * Whether each call yields a new presenter depends on that provider, and a null result raises
 * NullPointerException with the message.
 */
public final class FilterButtonPresenterProvider implements Provider {
  public final Provider<FilterButtonPresenter> provider;

  public FilterButtonPresenterProvider(Provider<FilterButtonPresenter> provider) {
    this.provider = provider;
  }

  @Override public Object get() {
    FilterButtonPresenter presenter = provider.get();
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
