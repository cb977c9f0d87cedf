/*
 * Ties HcFaqsLegalFragment to a component through ComponentDef, with a Builder typed on
 * BindingHolder2, so a built component injects only that fragment type.
 */
package com.brinobex.di.component.fragment;

import com.brinobex.presentation.hc.faq_legal.HcFaqsLegalFragment;

import app.di.fragment.BindingHolder2;
import app.di.component.ComponentBuilder;
import app.di.scope.ComponentDef;

/**
 * Injects the home charger FAQ and legal screen (HcFaqsLegalFragment); the host activity hands out its builder, which must be given
 * the BindingHolder2 module before building.
 */
public interface HcFaqsLegalComponent extends ComponentDef<HcFaqsLegalFragment> {
    /**
     * Fills the injected members of the given fragment instance.
     */
    void inject(HcFaqsLegalFragment fragment);

    interface Builder extends ComponentBuilder<HcFaqsLegalComponent, BindingHolder2> {
    }
}
