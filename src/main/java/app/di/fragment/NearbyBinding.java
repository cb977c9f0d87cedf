/*
 * Supplies the ListCoordinatorBinding whose contentBinding and headerBinding fields
 * FabBaseBindingProvider and NearbyFlagsBindingProvider hand out.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.fragment.NearbyFragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ListCoordinatorBinding;

/**
 * Wraps layout dependencies; the fragment is not kept
 */
public class NearbyBinding extends ModuleTemplate {
  public final ListCoordinatorBinding binding;

  public NearbyBinding(NearbyFragment fragment,
      ListCoordinatorBinding binding) {
    this.binding = binding;
  }
}
