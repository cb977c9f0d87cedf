/*
 * A ToolbarContainerActivity screen that fills in inject with a ReportMissingVehicleHolder and
 * createFragment with the report fragment. As the report's ScopeHandle, the activity finishes when
 * close is called.
 */
package com.brinobex.presentation.mobile.activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.fragment.ReportMissingVehiclesFragment;
import app.charging.ScopeHandle;
import app.di.activity2.ReportMissingVehicleHolder;
import app.di.component.ModuleBuilder;

/**
 * Lets the user report a vehicle missing from the model list; opened from the model list and model detail screens
 * (the detail screen prefills the report with its make and model, extra {@link #EXTRA_MAKE_MODEL}). Closing the
 * report's scope ends the screen.
 */
public class ReportMissingVehicleActivity extends ToolbarContainerActivity implements ScopeHandle {

    /** The make and model text the report starts with (may be absent). */
    public static final String EXTRA_MAKE_MODEL = "ARG_MAKE_MODEL";

    /**
     * Injects a ReportMissingVehicleActivity; its builder takes the ReportMissingVehicleHolder that hands out the activity.
     */
    public interface Injector {
        void inject(ReportMissingVehicleActivity activity);

        interface Builder extends ModuleBuilder<Injector, ReportMissingVehicleHolder> {
        }
    }

    /**
     * The base class passes the builder as an Object; the cast assumes it is this activity's
     * Injector.Builder and throws otherwise.
     */
    @Override
    protected void inject(Object builder) {
        ((Injector.Builder) builder).withModule(new ReportMissingVehicleHolder(this)).build().inject(this);
    }

    /** The report is sent: the screen is done. */
    @Override
    public void close() {
        // Finishing sets no result for the caller.
        finish();
    }

    @Override
    protected Fragment createFragment() {
        // Returns a new report fragment on each call.
        return new ReportMissingVehiclesFragment();
    }
}
