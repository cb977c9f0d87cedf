/*
 * Declares the injection component for ChargePointDetailsFragment, whose Builder is typed by this
 * component and ModuleTemplate.
 */
package app.presentation.injection;

import app.addbankaccount.ChargePointDetailsFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a ChargePointDetailsFragment; the host activity hands out its builder, which must be given
 * the ActiveSessionState module before building.
 */
public interface FeedInjector extends ComponentDef<ChargePointDetailsFragment> {
    void inject(ChargePointDetailsFragment fragment);

    /**
     * Typed only by ModuleTemplate, it accepts any module of that type.
     */
    interface Builder extends ComponentBuilder<FeedInjector, ModuleTemplate> {
    }
}
