/*
 * Module object holding one RecyclerBinding, read by BindingFactory and passed to ImplFactory4.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.RecyclerBinding;

public final class BindingHolder2 extends ModuleTemplate {
  public final RecyclerBinding binding;

  public BindingHolder2 (RecyclerBinding binding){
    this.binding = binding;
  }

}
