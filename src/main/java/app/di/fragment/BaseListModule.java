/*
 * Carries a BaseListBinding that FrameLayoutProvider, ListViewProvider2 and ViewProvider read
 * different parts of.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.BaseListBinding;

public class BaseListModule extends ModuleTemplate {
  public final BaseListBinding binding;

  public BaseListModule(BaseListBinding binding) {
    this.binding = binding;
  }
}
