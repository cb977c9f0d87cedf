/*
 * Declares the injection component for NearbyFragment, whose Builder is typed by this component
 * and ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.NearbyFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a NearbyFragment; the host activity hands out its builder, which must be given
 * the NearbyBinding module before building.
 */
public interface NearbyFragmentInjector extends ComponentDef<NearbyFragment> {
    void inject(NearbyFragment fragment);

    /**
     * Typed only by ModuleTemplate, so any module of that type compiles here.
     */
    interface Builder extends ComponentBuilder<NearbyFragmentInjector, ModuleTemplate> {
    }
}
