/*
 * Injector contract for the on-boarding activity. Its builder is typed only by the injector itself
 * and takes no module.
 */
package app.di.activity;

import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;

import app.di.component.SimpleBuilder;

/**
 * The on-boarding screen's component: fills OnBoardingChargeTokenActivity's injected fields.
 */
public interface OnBoardingChargeTokenInjector {

    void inject(OnBoardingChargeTokenActivity activity);

    /**
     * Builds the injector without a module.
     */
    interface Builder extends SimpleBuilder<OnBoardingChargeTokenInjector> {
    }
}
