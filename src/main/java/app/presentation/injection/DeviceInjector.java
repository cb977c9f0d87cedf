/*
 * Declares the injection component for BleStateBannerFragment, pairing it through the nested
 * Builder with PlainBinding.
 */
package app.presentation.injection;

import app.ble.banner.BleStateBannerFragment;
import app.di.fragment.PlainBinding;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a BleStateBannerFragment; the host activity hands out its builder, which must be given
 * a PlainBinding before building.
 */
public interface DeviceInjector extends ComponentDef<BleStateBannerFragment> {
    void inject(BleStateBannerFragment fragment);

    /**
     * Its empty body adds no setter beyond ComponentBuilder's own.
     */
    interface Builder extends ComponentBuilder<DeviceInjector, PlainBinding> {
    }
}
