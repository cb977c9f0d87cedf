/*
 * Declares the injection component for StartSessionFragment; its Builder is typed by
 * ModuleTemplate and adds a setter named serviceHolder.
 */
package app.presentation.injection;

import app.addbankaccount.StartSessionFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a StartSessionFragment; the host activity hands out its builder, which must be given
 * the ServiceHolder module before building.
 */
public interface ScheduleInjector extends ComponentDef<StartSessionFragment> {
    void inject(StartSessionFragment fragment);

    /**
     * The setter's name differs from the module() of the other builders, though it too takes any
     * ModuleTemplate and returns this Builder.
     */
    interface Builder extends ComponentBuilder<ScheduleInjector, ModuleTemplate> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder serviceHolder(ModuleTemplate module);
    }
}
