package app.di.fragment;

import app.charging.ui.ListViewPresenter;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Forwards each get() to an injected Provider of ListViewPresenter and returns its result
 * unchanged. A null presenter is turned into NullPointerException with the message.
 */
public final class ListViewPresenterProvider implements Provider {
  public final Provider<ListViewPresenter> provider;

  public ListViewPresenterProvider(Provider<ListViewPresenter> provider) {
    this.provider = provider;
  }

  @Override public Object get() {
    ListViewPresenter presenter = provider.get();
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
