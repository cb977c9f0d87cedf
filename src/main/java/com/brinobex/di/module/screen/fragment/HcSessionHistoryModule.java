/*
 * Holds the FilterListBinding passed in, so the sessions tab's subcomponent can build on that
 * inflated layout; HcSessionHistoryFragment creates it after onCreateView.
 */
package com.brinobex.di.module.screen.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.FilterListBinding;

/**
 * Module that keeps the sessions tab's binding, for the session list view built on it.
 */
public final class HcSessionHistoryModule extends ModuleTemplate {
    public final FilterListBinding binding;

    public HcSessionHistoryModule(FilterListBinding binding) {
        this.binding = binding;
    }
}
