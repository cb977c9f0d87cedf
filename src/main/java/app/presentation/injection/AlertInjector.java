/*
 * Declares the injection component for FiltersFragment, whose Builder is typed by this component
 * and ActivityHolder.
 */
package app.presentation.injection;

import app.addbankaccount.FiltersFragment;
import app.di.fragment.ActivityHolder;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a FiltersFragment; the host activity hands out its builder, which must be given
 * a ActivityHolder before building.
 */
public interface AlertInjector extends ComponentDef<FiltersFragment> {
    /**
     * Takes the live fragment instance; nothing comes back to the caller.
     */
    void inject(FiltersFragment fragment);

    interface Builder extends ComponentBuilder<AlertInjector, ActivityHolder> {
    }
}
