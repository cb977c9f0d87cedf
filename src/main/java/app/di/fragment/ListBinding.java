package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.RecyclerToolbarBinding;

/**
 * Module wrapping a RecyclerToolbarBinding. The constructor passes it to x1.m.b.i.d as "binding"
 * before storing it.
 */
public final class ListBinding extends ModuleTemplate {
  public final RecyclerToolbarBinding binding;

  public ListBinding(RecyclerToolbarBinding binding) {
    x1.m.b.i.d(binding, "binding");
    this.binding = binding;
  }
}
