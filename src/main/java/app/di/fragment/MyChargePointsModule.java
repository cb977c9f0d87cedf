/*
 * Holds the CardListBinding that CardListBinding2Provider returns; it is set once in the
 * constructor.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.CardListBinding;

public final class MyChargePointsModule extends ModuleTemplate {
  public final CardListBinding binding;

  public MyChargePointsModule(CardListBinding binding) {
    this.binding = binding;
  }
}
