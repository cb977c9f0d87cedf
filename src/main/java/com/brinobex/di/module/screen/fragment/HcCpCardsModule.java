/*
 * Carries the cards tab's CardListBinding, given at construction, to what the tab's subcomponent
 * builds; HcCpCardsFragment makes one on each onActivityCreated.
 */
package com.brinobex.di.module.screen.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.CardListBinding;

/**
 * Module that keeps the cards tab's binding, for the token list view built on it.
 */
public final class HcCpCardsModule extends ModuleTemplate {
    public final CardListBinding binding;

    public HcCpCardsModule(CardListBinding binding) {
        this.binding = binding;
    }
}
