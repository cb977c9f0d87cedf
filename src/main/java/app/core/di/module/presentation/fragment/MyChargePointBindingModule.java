/*
 * Module that holds one binding, given at construction.
 */
package app.core.di.module.presentation.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.BaseHomeBinding;

/**
 * Module of the home charger's "my charge point" tab: keeps the screen's binding for the charge
 * point card view built on it.
 */
public final class MyChargePointBindingModule extends ModuleTemplate {
    /**
     * Final and set only in the constructor, so it never changes after the module is made.
     */
    public final BaseHomeBinding binding;

    public MyChargePointBindingModule(BaseHomeBinding binding) {
        this.binding = binding;
    }
}
