/*
 * Module that holds one filter binding, given at construction.
 */
package app.core.di.module.screen.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.SessionHistoryFilterBaseBinding;

/**
 * Module that keeps the session history filter screen's binding, for the views built on it.
 */
public final class HcSessionsHistoryFilterModule extends ModuleTemplate {
    /**
     * Final and set only in the constructor, so it never changes once the module exists.
     */
    public final SessionHistoryFilterBaseBinding binding;

    public HcSessionsHistoryFilterModule(SessionHistoryFilterBaseBinding binding) {
        this.binding = binding;
    }
}
