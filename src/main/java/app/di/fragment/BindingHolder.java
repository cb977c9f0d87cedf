/*
 * Module object holding one ToolbarRecyclerBindingBase, read by BindingFieldFactory and passed to
 * ImplBindingFactory2.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ToolbarRecyclerBindingBase;

public final class BindingHolder extends ModuleTemplate {
  public final ToolbarRecyclerBindingBase binding;

  public BindingHolder (ToolbarRecyclerBindingBase binding){
    this.binding = binding;
  }

}
