/*
 * Injector contract whose builder is typed only by the injector itself and takes no module.
 */
package app.di.activity;

import com.brinobex.presentation.mobile.activity.LoginActivity;

import app.di.component.SimpleBuilder;

/**
 * The login screen's component: fills LoginActivity's injected fields.
 */
public interface LoginInjector {

    /**
     * The injection method is named injectLoginActivity rather than inject.
     */
    void injectLoginActivity(LoginActivity activity);

    interface Builder extends SimpleBuilder<LoginInjector> {
    }
}
