/*
 * Declares the injection component for HcChargingSchedulesFragment, with a nested Builder typed by
 * this component and ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a HcChargingSchedulesFragment; the host activity hands out its builder, which must be given
 * the HcChargingSchedulesModule module before building.
 */
public interface HcChargingSchedulesFragmentInjector extends ComponentDef<HcChargingSchedulesFragment> {
    void inject(HcChargingSchedulesFragment fragment);

    /**
     * Any ModuleTemplate fits the type, so only the caller keeps to the module named above.
     */
    interface Builder extends ComponentBuilder<HcChargingSchedulesFragmentInjector, ModuleTemplate> {
    }
}
