/*
 * Module wrapping a PrimaryButtonListBinding. The constructor passes it to x1.m.b.i.d under the
 * name "binding" before storing it.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.PrimaryButtonListBinding;

public final class ActiveSessionBinding extends ModuleTemplate {
  public final PrimaryButtonListBinding binding;

  public ActiveSessionBinding(PrimaryButtonListBinding binding) {
    x1.m.b.i.d(binding, "binding");
    this.binding = binding;
  }
}
