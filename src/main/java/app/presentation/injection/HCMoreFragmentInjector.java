/*
 * Declares the injection component for HCMoreFragment, whose Builder is typed by this component
 * and ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.main.HCMoreFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a HCMoreFragment; the host activity hands out its builder, which must be given
 * the MoreBindingModule module before building.
 */
public interface HCMoreFragmentInjector extends ComponentDef<HCMoreFragment> {
    void inject(HCMoreFragment fragment);

    /**
     * Typed only by ModuleTemplate, so any module of that type compiles here.
     */
    interface Builder extends ComponentBuilder<HCMoreFragmentInjector, ModuleTemplate> {
    }
}
