/*
 * Declares the injection component for HCMyChargePointFragment, a ComponentDef over that fragment
 * with a Builder typed by ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a HCMyChargePointFragment; the host activity hands out its builder, which must be given
 * the MyChargePointBindingModule module before building.
 */
public interface HCMyChargePointFragmentInjector extends ComponentDef<HCMyChargePointFragment> {
    void inject(HCMyChargePointFragment fragment);

    /**
     * The general ModuleTemplate type leaves the choice of module to the caller.
     */
    interface Builder extends ComponentBuilder<HCMyChargePointFragmentInjector, ModuleTemplate> {
    }
}
