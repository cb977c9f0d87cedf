/*
 * Injector contract whose builder is typed only by the injector itself and takes no module.
 */
package app.di.activity;

import com.brinobex.presentation.mobile.activity.AddAccountActivity;

import app.di.component.SimpleBuilder;

/**
 * The add account screen's component: fills AddAccountActivity's injected fields.
 */
public interface AddAccountInjector {

    void inject(AddAccountActivity activity);

    /**
     * Builds the injector without a module.
     */
    interface Builder extends SimpleBuilder<AddAccountInjector> {
    }
}
