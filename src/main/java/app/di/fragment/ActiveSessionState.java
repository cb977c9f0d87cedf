package app.di.fragment;

import app.di.module.ModuleTemplate;
import app.charging.ui.SavedStateHolder;
import app.addbankaccount.ChargePointDetailsFragment;
import app.ui.binding.ListBaseBinding;

/**
 * Module bundling a ChargePointDetailsFragment, a ListBaseBinding and a SavedStateHolder in final
 * fields. ControlContainerProvider reads the binding's listContainer, and DataSourceProvider reads
 * the fragment stored under the name module.
 */
public class ActiveSessionState extends ModuleTemplate {
  public final ChargePointDetailsFragment module;
  public final ListBaseBinding binding;
  public final SavedStateHolder viewModel;

  public ActiveSessionState(ChargePointDetailsFragment module,
      ListBaseBinding binding,
      SavedStateHolder viewModel) {
    this.module = module;
    this.binding = binding;
    this.viewModel = viewModel;
  }
}
