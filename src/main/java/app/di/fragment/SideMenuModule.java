/*
 * Holds the ListBindingBase that ListBindingBaseProvider returns; it is set once in the
 * constructor.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ListBindingBase;

public final class SideMenuModule extends ModuleTemplate {
  public final ListBindingBase binding;

  public SideMenuModule(ListBindingBase binding) {
    this.binding = binding;
  }
}
