/*
 * Stores the ChargePointItemBinding that ChargePointItemBindingProvider returns; the field is
 * final and is set only by the constructor.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ChargePointItemBinding;

public final class ChargePointReportsModule extends ModuleTemplate {
  public final ChargePointItemBinding binding;

  public ChargePointReportsModule(ChargePointItemBinding binding) {
    this.binding = binding;
  }
}
