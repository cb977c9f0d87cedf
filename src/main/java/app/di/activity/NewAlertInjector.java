/*
 * Injector contract whose builder is typed only by the injector itself and takes no module.
 */
package app.di.activity;

import com.brinobex.presentation.mobile.activity.NewAlertActivity;

import app.di.component.SimpleBuilder;

/**
 * The new alert screen's component: fills NewAlertActivity's injected fields.
 */
public interface NewAlertInjector {

    void inject(NewAlertActivity activity);

    /**
     * Builds the injector without a module.
     */
    interface Builder extends SimpleBuilder<NewAlertInjector> {
    }
}
