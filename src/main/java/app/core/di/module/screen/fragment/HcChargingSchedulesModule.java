/*
 * Module that holds one toolbar and recycler binding, given at construction.
 */
package app.core.di.module.screen.fragment;

import app.di.module.ModuleTemplate;
import app.ui.binding.ToolbarRecyclerBindingBase;

/**
 * Module that keeps the charging schedules screen's binding, for the views built on it.
 */
public final class HcChargingSchedulesModule extends ModuleTemplate {
    /**
     * Final and set only in the constructor, so it never changes once the module exists.
     */
    public final ToolbarRecyclerBindingBase binding;

    public HcChargingSchedulesModule(ToolbarRecyclerBindingBase binding) {
        this.binding = binding;
    }
}
