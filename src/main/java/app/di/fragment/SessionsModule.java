/*
 * Holds the ListLayoutBinding4 that ListLayoutBinding4Provider returns; it is fixed at
 * construction.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ListLayoutBinding4;

public final class SessionsModule extends ModuleTemplate {
  public final ListLayoutBinding4 binding;

  public SessionsModule(ListLayoutBinding4 binding) {
    this.binding = binding;
  }
}
