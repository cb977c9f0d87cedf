/*
 * Injection runs in two stages: the component, built with a ListPresenter, hands out a
 * SessionBuilder, whose buildSession makes the Injector that fills AddChargeCardActivity, so
 * inject comes only after both builds.
 */
package com.brinobex.di.component.screen;

import com.brinobex.di.module.ui.screen.ListPresenter;
import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;

import app.di.component.ModuleBuilder;

/**
 * The add-charge-card screen's component, built with its ListPresenter module; it hands out the
 * builder of the session injector that fills AddChargeCardActivity's injected fields.
 */
public interface AddChargeCardComponent {

    SessionBuilder getSession();

    interface Builder extends ModuleBuilder<AddChargeCardComponent, ListPresenter> {
    }

    /**
     * Builds the injector of one add-charge-card session.
     */
    interface SessionBuilder {
        /**
         * Takes no arguments, so the session's injector draws only on the enclosing component.
         */
        Injector buildSession();
    }

    /**
     * Fills AddChargeCardActivity's injected fields.
     */
    interface Injector {
        void inject(AddChargeCardActivity activity);
    }
}
