/*
 * Stores one ReportMissingVehicleActivity in a final public field, which
 * ReportMissingVehicleProvider returns.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;

public class ReportMissingVehicleHolder extends BaseModule {

    public final ReportMissingVehicleActivity activity;

    public ReportMissingVehicleHolder(
            ReportMissingVehicleActivity activity
    ) {
        this.activity = activity;
    }
}
