/*
 * Exposes the ChargePointItemBinding held by a ChargePointReportsModule, reading the field on each
 * get and throwing NullPointerException with the fixed message when it is null.
 */
package app.di.fragment;

import app.ui.binding.ChargePointItemBinding;

import java.util.Objects;

import javax.inject.Provider;

public final class ChargePointItemBindingProvider implements Provider<ChargePointItemBinding> {
  public final ChargePointReportsModule owner;

  public ChargePointItemBindingProvider(ChargePointReportsModule owner) {
    this.owner = owner;
  }

  @Override
  public ChargePointItemBinding get() {
    return Objects.requireNonNull(owner.binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
