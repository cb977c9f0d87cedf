package app.di.fragment;

import app.charging.ui.SessionDetailViewHolder;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies a SessionDetailViewHolder by calling the injected provider once per get(). Whether each
 * call yields a new holder depends on that provider, and a null result raises NullPointerException
 * with the message.
 */
public final class SessionDetailViewHolderProvider implements Provider {
  public final Provider<SessionDetailViewHolder> provider;

  public SessionDetailViewHolderProvider(Provider<SessionDetailViewHolder> provider) {
    this.provider = provider;
  }

  @Override public Object get() {
    SessionDetailViewHolder holder = provider.get();
    Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
