package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.addbankaccount.StartSessionFragment;
import app.ui.binding.StartSessionBaseBinding;

/**
 * Module that stores a StartSessionBaseBinding and, in its constructor, gives it the
 * StartSessionFragment through setFragment, so the two are linked before ServiceProvider hands the
 * binding out.
 */
public class ServiceHolder extends ModuleTemplate {
  public final StartSessionBaseBinding service;

  public ServiceHolder(StartSessionFragment fragment,
      StartSessionBaseBinding service) {
    this.service = service;
    service.setFragment(fragment);
  }
}
