/*
 * Returns the settingsList RecyclerView from the SettingsLayoutBinding held by a SessionBinding,
 * throwing NullPointerException with the fixed message if that field is null.
 */
package app.di.fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import javax.inject.Provider;

public final class RecyclerViewProvider implements Provider<RecyclerView> {
  public final SessionBinding owner;

  public RecyclerViewProvider(SessionBinding owner) {
    this.owner = owner;
  }

  @Override
  public RecyclerView get() {
    return Objects.requireNonNull(owner.binding.settingsList, "Cannot return null from a non-@Nullable @Provides method");
  }
}
