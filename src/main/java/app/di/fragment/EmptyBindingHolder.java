/*
 * Module type that takes a HcButtonBinding when constructed and exposes no fields of its own.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.HcButtonBinding;

public final class EmptyBindingHolder extends ModuleTemplate {
  public EmptyBindingHolder(HcButtonBinding binding) {}
}
