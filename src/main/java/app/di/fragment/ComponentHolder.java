/*
 * Module object holding a ChargePointMapFragment, a ListLayoutBaseBinding and a SavedStateHolder,
 * all fixed at construction.
 */
package app.di.fragment;

import app.addbankaccount.ChargePointMapFragment;
import app.charging.ui.SavedStateHolder;
import app.di.module.ModuleTemplate;
import app.ui.binding.ListLayoutBaseBinding;

/**
 * ChargePointMapFragmentFactory and ComponentSavedStateFactory read the fragment and state fields,
 * while ListLinearLayoutFactory and NoScrollListLayoutFactory reach into the binding's rootLayout
 * and listLayout.
 */
public class ComponentHolder extends ModuleTemplate {
    public final ChargePointMapFragment mapFragment;
    public final ListLayoutBaseBinding binding;
    public final SavedStateHolder savedStateHolder;

    public ComponentHolder (ChargePointMapFragment mapFragment,
                     ListLayoutBaseBinding binding,
                     SavedStateHolder savedStateHolder) {
        this.mapFragment = mapFragment;
        this.binding = binding;
        this.savedStateHolder = savedStateHolder;
    }
}
