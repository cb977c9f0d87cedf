/*
 * Hands out the SessionHistoryFilterBaseBinding stored in a SessionHistoryFilterModule; because
 * the field is final, every get yields the same binding, or a NullPointerException if the module
 * was built with null.
 */
package app.di.fragment;

import app.ui.binding.SessionHistoryFilterBaseBinding;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionHistoryFilterBaseBindingProvider implements Provider<SessionHistoryFilterBaseBinding> {
  public final SessionHistoryFilterModule owner;

  public SessionHistoryFilterBaseBindingProvider(SessionHistoryFilterModule owner) {
    this.owner = owner;
  }

  @Override
  public SessionHistoryFilterBaseBinding get() {
    return Objects.requireNonNull(owner.binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
