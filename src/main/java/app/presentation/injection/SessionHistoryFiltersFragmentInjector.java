/*
 * Declares the injection component for SessionHistoryFiltersFragment, with a nested Builder typed
 * by this component and ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.SessionHistoryFiltersFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a SessionHistoryFiltersFragment; the host activity hands out its builder, which must be given
 * the FragmentArgsHolder module before building.
 */
public interface SessionHistoryFiltersFragmentInjector extends ComponentDef<SessionHistoryFiltersFragment> {
    void inject(SessionHistoryFiltersFragment fragment);

    /**
     * Any ModuleTemplate fits this type, so the compiler does not hold callers to the module named
     * above.
     */
    interface Builder extends ComponentBuilder<SessionHistoryFiltersFragmentInjector, ModuleTemplate> {
    }
}
