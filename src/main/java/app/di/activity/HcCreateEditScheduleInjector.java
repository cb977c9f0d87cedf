/*
 * Injector contract for the schedule flow activity. Unlike HcCreateEditScheduleFlowComponent,
 * which takes a ScheduleModule, its builder takes no module.
 */
package app.di.activity;

import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;

import app.di.component.SimpleBuilder;

/**
 * The create/edit schedule flow's component: fills HcCreateEditScheduleFlowActivity's injected
 * fields.
 */
public interface HcCreateEditScheduleInjector {

    void inject(HcCreateEditScheduleFlowActivity activity);

    /**
     * Builds the injector without a module.
     */
    interface Builder extends SimpleBuilder<HcCreateEditScheduleInjector> {
    }
}
