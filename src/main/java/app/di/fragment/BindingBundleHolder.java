/*
 * Module object carrying a SearchScreenBaseBinding and a Bundle, which BundleFactory, ImplFactory3
 * and SearchContainerFactory take as their component.
 */
package app.di.fragment;

import android.os.Bundle;

import app.di.module.ModuleTemplate;
import app.ui.binding.SearchScreenBaseBinding;

public final class BindingBundleHolder extends ModuleTemplate {

  public final SearchScreenBaseBinding binding;
  public final Bundle bundle;

  public BindingBundleHolder (SearchScreenBaseBinding binding, Bundle bundle){
    this.binding = binding;
    this.bundle = bundle;
  }

}
