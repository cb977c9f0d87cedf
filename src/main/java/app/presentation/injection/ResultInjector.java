/*
 * Declares the injection component for ChargePointMapFragment; its Builder is typed by
 * ModuleTemplate and redeclares a module setter.
 */
package app.presentation.injection;

import app.addbankaccount.ChargePointMapFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a ChargePointMapFragment; the host activity hands out its builder, which must be given
 * the ComponentHolder module before building.
 */
public interface ResultInjector extends ComponentDef<ChargePointMapFragment> {
    void inject(ChargePointMapFragment fragment);

    /**
     * The setter chains by returning this Builder and accepts any ModuleTemplate, so passing the
     * right module is up to the caller.
     */
    interface Builder extends ComponentBuilder<ResultInjector, ModuleTemplate> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(ModuleTemplate module);
    }
}
