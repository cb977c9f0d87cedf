package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ToolbarRecyclerBinding2;

/**
 * Module wrapping a ToolbarRecyclerBinding2. The constructor passes it to x1.m.b.i.d as "binding"
 * before keeping it in a final field.
 */
public final class EmptyBinding extends ModuleTemplate {
  public final ToolbarRecyclerBinding2 binding;

  public EmptyBinding(ToolbarRecyclerBinding2 binding) {
    x1.m.b.i.d(binding, "binding");
    this.binding = binding;
  }
}
