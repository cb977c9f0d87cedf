/*
 * Component contract for the schedule flow. Its only exposed binding is a subcomponent factory
 * type declared inside AppComponent.
 */
package app.core.di.component.screen;

import app.core.di.module.screen.activity.ScheduleModule;
import app.di.component.ModuleBuilder;
import app.di.component2.AppComponent;

/**
 * The component of the create/edit schedule flow: built with its ScheduleModule, it hands out the
 * factory that makes the injector of HcCreateEditScheduleFlowActivity's injected fields.
 */
public interface HcCreateEditScheduleFlowComponent {

    /**
     * The factory comes from AppComponent.ScheduleFlow, which ties this flow to the application
     * component's schedule subcomponent.
     */
    AppComponent.ScheduleFlow.ScheduleSubcomponentFactory scheduleSubcomponentFactory();

    /**
     * The builder takes a ScheduleModule.
     */
    interface Builder extends ModuleBuilder<HcCreateEditScheduleFlowComponent, ScheduleModule> {
    }
}
