/*
 * Declares the injection component for SettingsFragment; its Builder is typed by ModuleTemplate
 * and redeclares a module setter.
 */
package app.presentation.injection;

import app.addbankaccount.SettingsFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a SettingsFragment; the host activity hands out its builder, which must be given
 * the SessionBinding module before building.
 */
public interface TokenInjector extends ComponentDef<SettingsFragment> {
    void inject(SettingsFragment fragment);

    /**
     * Chains by returning this Builder; any ModuleTemplate is accepted, so passing the named
     * module rests on the caller.
     */
    interface Builder extends ComponentBuilder<TokenInjector, ModuleTemplate> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(ModuleTemplate module);
    }
}
