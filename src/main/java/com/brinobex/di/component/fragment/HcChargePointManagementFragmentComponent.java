/*
 * Ties HcChargePointManagementFragment to a component through ComponentDef, with a Builder typed
 * on EmptyBinding, so a built component injects only that fragment type.
 */
package com.brinobex.di.component.fragment;

import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;

import app.di.fragment.EmptyBinding;
import app.di.component.ComponentBuilder;
import app.di.scope.ComponentDef;

/**
 * Injects the charge point management screen (HcChargePointManagementFragment); the host activity hands out its builder, which must be given
 * the EmptyBinding module before building.
 */
public interface HcChargePointManagementFragmentComponent extends ComponentDef<HcChargePointManagementFragment> {
    /**
     * Fills the injected members of the given fragment instance.
     */
    void inject(HcChargePointManagementFragment fragment);

    /**
     * Adds no methods; its behaviour comes from ComponentBuilder's type arguments.
     */
    interface Builder extends ComponentBuilder<HcChargePointManagementFragmentComponent, EmptyBinding> {
    }
}
