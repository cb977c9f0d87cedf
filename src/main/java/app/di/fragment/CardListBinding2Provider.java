/*
 * Supplies the CardListBinding stored in a MyChargePointsModule; get reads the field on every call
 * and throws NullPointerException with the fixed message if the module was built with null.
 */
package app.di.fragment;

import app.ui.binding.CardListBinding;

import java.util.Objects;

import javax.inject.Provider;

public final class CardListBinding2Provider implements Provider<CardListBinding> {
  public final MyChargePointsModule owner;

  public CardListBinding2Provider(MyChargePointsModule owner) {
    this.owner = owner;
  }

  @Override
  public CardListBinding get() {
    return Objects.requireNonNull(owner.binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
