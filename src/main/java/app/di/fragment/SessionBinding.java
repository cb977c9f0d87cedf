/*
 * Pairs a SettingsFragment with its SettingsLayoutBinding; SettingsFragmentProvider returns model,
 * and RecyclerViewProvider reads binding.settingsList.
 */
package app.di.fragment;

import app.addbankaccount.SettingsFragment;
import app.di.module.ModuleTemplate;
import app.ui.binding.SettingsLayoutBinding;

public class SessionBinding extends ModuleTemplate {
  public final SettingsFragment model;
  public final SettingsLayoutBinding binding;

  public SessionBinding(SettingsFragment model,
      SettingsLayoutBinding binding) {
    this.model = model;
    this.binding = binding;
  }
}
