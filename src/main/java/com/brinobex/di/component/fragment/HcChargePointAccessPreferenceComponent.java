/*
 * Ties HcChargePointAccessPreferenceFragment to a component through ComponentDef, with a Builder
 * typed on HcChargePointAccessPreferenceModule, so a built component injects only that fragment
 * type.
 */
package com.brinobex.di.component.fragment;

import com.brinobex.presentation.hc.cp_management.access_preferences.HcChargePointAccessPreferenceFragment;

import com.brinobex.di.module.screen.fragment.HcChargePointAccessPreferenceModule;
import app.di.component.ComponentBuilder;
import app.di.scope.ComponentDef;

/**
 * Injects the access preference screen (HcChargePointAccessPreferenceFragment); the host activity hands out its builder, which must be given
 * the HcChargePointAccessPreferenceModule module before building.
 */
public interface HcChargePointAccessPreferenceComponent extends ComponentDef<HcChargePointAccessPreferenceFragment> {
    /**
     * Fills the injected members of the given fragment instance.
     */
    void inject(HcChargePointAccessPreferenceFragment fragment);

    /**
     * Adds no methods; everything it needs comes from ComponentBuilder's two type arguments.
     */
    interface Builder extends ComponentBuilder<HcChargePointAccessPreferenceComponent, HcChargePointAccessPreferenceModule> {
    }
}
