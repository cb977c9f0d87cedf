/*
 * Ties HcCpCardsFragment to a component through ComponentDef, with a Builder typed on
 * HcCpCardsModule, so a built component injects only that fragment type.
 */
package com.brinobex.di.component.fragment;

import com.brinobex.presentation.hc.main.HcCpCardsFragment;

import com.brinobex.di.module.screen.fragment.HcCpCardsModule;
import app.di.component.ComponentBuilder;
import app.di.scope.ComponentDef;

/**
 * Injects the home charger's cards tab (HcCpCardsFragment); the host activity hands out its
 * builder, which must be given the HcCpCardsModule module before building.
 */
public interface HcCpCardsFragmentComponent extends ComponentDef<HcCpCardsFragment> {
    /**
     * Fills the injected members of the given fragment instance.
     */
    void inject(HcCpCardsFragment fragment);

    interface Builder extends ComponentBuilder<HcCpCardsFragmentComponent, HcCpCardsModule> {
    }
}
