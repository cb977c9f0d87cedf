package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ButtonFormBinding;

/**
 * Module whose constructor passes a ButtonFormBinding to x1.m.b.i.d and keeps no reference to it.
 */
public final class SettingsBinding extends ModuleTemplate {
  public SettingsBinding(ButtonFormBinding binding) {
    x1.m.b.i.d(binding, "binding");
  }
}
