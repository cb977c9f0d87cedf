/*
 * Wraps the activity under injection for the injector's builder. The final field is fixed at
 * construction and holds whatever was passed, null included.
 */
package app.di.modules.flow;

import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

/**
 * Module of the charge card scanning screen, handed to ScanChargeCardActivityInjector's builder;
 * it holds the activity being injected.
 */
public final class ScanChargeCardModule {

    public final ScanChargeCardActivity activity;

    public ScanChargeCardModule(ScanChargeCardActivity activity) {
        this.activity = activity;
    }
}
