/*
 * Ties HcSessionHistoryFragment to a component through ComponentDef, with a Builder typed on
 * HcSessionHistoryModule, so a built component injects only that fragment type.
 */
package com.brinobex.di.component.fragment;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import com.brinobex.di.module.screen.fragment.HcSessionHistoryModule;
import app.di.component.ComponentBuilder;
import app.di.scope.ComponentDef;

/**
 * Injects the home charger's sessions tab (HcSessionHistoryFragment); the host activity hands out
 * its builder, which must be given the HcSessionHistoryModule module before building.
 */
public interface HcSessionHistoryFragmentComponent extends ComponentDef<HcSessionHistoryFragment> {
    /**
     * Fills the injected members of the given fragment instance.
     */
    void inject(HcSessionHistoryFragment fragment);

    /**
     * Adds no methods; its behaviour comes from ComponentBuilder's type arguments.
     */
    interface Builder extends ComponentBuilder<HcSessionHistoryFragmentComponent, HcSessionHistoryModule> {
    }
}
