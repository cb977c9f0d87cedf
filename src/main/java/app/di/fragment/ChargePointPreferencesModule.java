/*
 * Carries one ToolbarRecyclerBinding as a ModuleTemplate, so a builder that accepts modules can be
 * handed the screen's binding.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ToolbarRecyclerBinding;

/**
 * Holds the charge-point preferences screen's binding that ViewBindingProvider hands out.
 */
public final class ChargePointPreferencesModule extends ModuleTemplate {
  public final ToolbarRecyclerBinding binding;

  public ChargePointPreferencesModule(ToolbarRecyclerBinding binding) {
    this.binding = binding;
  }
}
