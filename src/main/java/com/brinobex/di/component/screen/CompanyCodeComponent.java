/*
 * A component that takes no module: its builder builds it as is, injectorBuilder gives the
 * Injector's builder, and the built Injector fills SetupCompanyCodeActivity.
 */
package com.brinobex.di.component.screen;

import com.brinobex.presentation.mobile.activity.SetupCompanyCodeActivity;

import app.di.component.SimpleBuilder;

/**
 * The company code screen's component: hands out the builder of the injector that fills
 * SetupCompanyCodeActivity's injected fields.
 */
public interface CompanyCodeComponent {

    Injector.Builder injectorBuilder();

    /**
     * Has no module setter, so build needs no inputs.
     */
    interface Builder extends SimpleBuilder<CompanyCodeComponent> {
    }

    /**
     * Fills SetupCompanyCodeActivity's injected fields.
     */
    interface Injector {

        void inject(SetupCompanyCodeActivity activity);

        interface Builder extends SimpleBuilder<Injector> {
        }
    }
}
