/*
 * Returns the SettingsFragment stored as model in a SessionBinding, throwing NullPointerException
 * with the fixed message if that field is null.
 */
package app.di.fragment;

import app.addbankaccount.SettingsFragment;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsFragmentProvider implements Provider<SettingsFragment> {
  public final SessionBinding owner;

  public SettingsFragmentProvider(SessionBinding owner) {
    this.owner = owner;
  }

  @Override
  public SettingsFragment get() {
    return Objects.requireNonNull(owner.model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
