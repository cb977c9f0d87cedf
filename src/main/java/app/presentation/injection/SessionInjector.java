/*
 * Declares the injection component for VehicleListFragment; its Builder is typed by ModuleTemplate
 * and redeclares a module setter.
 */
package app.presentation.injection;

import app.addbankaccount.VehicleListFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a VehicleListFragment; the host activity hands out its builder, which must be given
 * the ActionBinding module before building.
 */
public interface SessionInjector extends ComponentDef<VehicleListFragment> {
    void inject(VehicleListFragment fragment);

    /**
     * The setter returns this Builder for chaining and takes any ModuleTemplate, not just the
     * module named above.
     */
    interface Builder extends ComponentBuilder<SessionInjector, ModuleTemplate> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(ModuleTemplate module);
    }
}
