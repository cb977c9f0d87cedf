/*
 * Declares the injection component for SessionHistoryListFragment, pairing it through the nested
 * Builder with a ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.SessionHistoryListFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a SessionHistoryListFragment; the host activity hands out its builder, which must be given
 * the SessionHistoryListModule module before building.
 */
public interface SessionHistoryListFragmentInjector extends ComponentDef<SessionHistoryListFragment> {
    /**
     * Void; its work shows only on the SessionHistoryListFragment instance passed in.
     */
    void inject(SessionHistoryListFragment fragment);

    interface Builder extends ComponentBuilder<SessionHistoryListFragmentInjector, ModuleTemplate> {
    }
}
