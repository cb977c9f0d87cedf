/*
 * Pairs the barcode capture activity with its CameraScanBinding. SessionControllerFactory reads
 * both fields, and BarcodeCaptureProvider reads only the activity.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import app.ui.binding.CameraScanBinding;

import com.brinobex.presentation.mobile.activity.BarcodeCaptureActivity;

public class BarcodeCaptureHolder extends BaseModule {

    public final BarcodeCaptureActivity activity;
    public final CameraScanBinding session;

    public BarcodeCaptureHolder(
            BarcodeCaptureActivity activity, CameraScanBinding session
    ) {
        this.activity = activity;
        this.session = session;
    }
}
