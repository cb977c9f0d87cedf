/*
 * Returns the ListBindingBase held by a SideMenuModule and checks it for null on every get,
 * throwing a NullPointerException with the fixed message.
 */
package app.di.fragment;

import app.ui.binding.ListBindingBase;

import java.util.Objects;

import javax.inject.Provider;

public final class ListBindingBaseProvider implements Provider<ListBindingBase> {
  public final SideMenuModule owner;

  public ListBindingBaseProvider(SideMenuModule owner) {
    this.owner = owner;
  }

  @Override
  public ListBindingBase get() {
    return Objects.requireNonNull(owner.binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
