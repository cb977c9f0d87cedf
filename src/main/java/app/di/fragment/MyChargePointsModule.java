package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.CardListBinding2;

/**
 * Holds the card list binding supplied through CardListBinding2Provider.
 */
public final class MyChargePointsModule extends ModuleTemplate {
  public final CardListBinding2 binding;

  public MyChargePointsModule(CardListBinding2 binding) {
    this.binding = binding;
  }
}
