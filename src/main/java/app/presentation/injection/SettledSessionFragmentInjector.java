/*
 * Declares the injection component for SettledSessionFragment, whose Builder is typed by this
 * component and ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.SettledSessionFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a SettledSessionFragment; the host activity hands out its builder, which must be given
 * the SettledSessionBinding module before building.
 */
public interface SettledSessionFragmentInjector extends ComponentDef<SettledSessionFragment> {
    void inject(SettledSessionFragment fragment);

    /**
     * Typed only by ModuleTemplate, so the type does not pin which module is passed.
     */
    interface Builder extends ComponentBuilder<SettledSessionFragmentInjector, ModuleTemplate> {
    }
}
