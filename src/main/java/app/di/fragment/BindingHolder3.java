/*
 * Module object holding one ToolbarListBinding2, fixed at construction and read by
 * BindingFactory2.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ToolbarListBinding2;

public final class BindingHolder3 extends ModuleTemplate {
  public final ToolbarListBinding2 binding;

  public BindingHolder3 (ToolbarListBinding2 binding){
    this.binding = binding;
  }
}
