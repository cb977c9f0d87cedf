/*
 * Declares the injection component for MoreFragment; its Builder is typed by ModuleTemplate and
 * redeclares a module setter.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.MoreFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a MoreFragment; the host activity hands out its builder, which must be given
 * the MoreModule module before building.
 */
public interface MoreFragmentInjector extends ComponentDef<MoreFragment> {
    void inject(MoreFragment fragment);

    /**
     * The setter returns this Builder, so calls chain, but it takes any ModuleTemplate, not only
     * the one named above.
     */
    interface Builder extends ComponentBuilder<MoreFragmentInjector, ModuleTemplate> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(ModuleTemplate module);
    }
}
