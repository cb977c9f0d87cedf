/*
 * Declares the injection component for HcSessionsHistoryFilterFragment, pairing it through the
 * nested Builder with a ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.main.sessions.HcSessionsHistoryFilterFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a HcSessionsHistoryFilterFragment; the host activity hands out its builder, which must be given
 * the HcSessionsHistoryFilterModule module before building.
 */
public interface HcSessionsHistoryFilterFragmentInjector extends ComponentDef<HcSessionsHistoryFilterFragment> {
    /**
     * Takes the fragment itself and returns nothing, so its work shows only on that instance.
     */
    void inject(HcSessionsHistoryFilterFragment fragment);

    interface Builder extends ComponentBuilder<HcSessionsHistoryFilterFragmentInjector, ModuleTemplate> {
    }
}
