/*
 * Keeps the ToolbarRecyclerBinding handed in at construction, so views built from this module work
 * on the screen's inflated layout.
 */
package com.brinobex.di.module.screen.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ToolbarRecyclerBinding;

/**
 * Module that keeps the access preference screen's binding, for the views built on it.
 */
public final class HcChargePointAccessPreferenceModule extends ModuleTemplate {
    public final ToolbarRecyclerBinding binding;

    public HcChargePointAccessPreferenceModule(ToolbarRecyclerBinding binding) {
        this.binding = binding;
    }
}
