/*
 * Declares the injection component for HCBleDevFragment, pairing it through the nested Builder
 * with ContainerBinding.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.main.HCBleDevFragment;
import app.di.fragment.ContainerBinding;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a HCBleDevFragment; the host activity hands out its builder, which must be given
 * a ContainerBinding before building.
 */
public interface HCBleDevFragmentInjector extends ComponentDef<HCBleDevFragment> {
    void inject(HCBleDevFragment fragment);

    /**
     * The empty body adds no setter beyond ComponentBuilder's own.
     */
    interface Builder extends ComponentBuilder<HCBleDevFragmentInjector, ContainerBinding> {
    }
}
