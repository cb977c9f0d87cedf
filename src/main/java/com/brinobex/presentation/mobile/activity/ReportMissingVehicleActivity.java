package com.brinobex.presentation.mobile.activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.fragment.ReportMissingVehiclesFragment;
import app.di.activity2.ReportMissingVehicleHolder;
import app.di.component.ModuleBuilder;

/**
 * Lets the user report a vehicle missing from the model list; opened from the model list and model detail screens.
 */
public class ReportMissingVehicleActivity extends ToolbarContainerActivity {

    /**
     * Injects a ReportMissingVehicleActivity; its builder takes the ReportMissingVehicleHolder that hands out the activity.
     */
    public interface Injector {
        void inject(ReportMissingVehicleActivity activity);

        interface Builder extends ModuleBuilder<Injector, ReportMissingVehicleHolder> {
        }
    }

    @Override
    protected void inject(Object builder) {
        ((Injector.Builder) builder).withModule(new ReportMissingVehicleHolder(this)).build().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new ReportMissingVehiclesFragment();
    }
}
