/*
 * Needs no module: the component's builder builds it with nothing set, its injectorBuilder hands
 * out the Injector's builder, and the Injector fills SearchCountryActivity.
 */
package com.brinobex.di.component.screen;

import com.brinobex.presentation.mobile.activity.SearchCountryActivity;

import app.di.component.SimpleBuilder;

/**
 * The country search screen's component: hands out the builder of the injector that fills
 * SearchCountryActivity's injected fields.
 */
public interface SearchCountryComponent {

    Injector.Builder injectorBuilder();

    /**
     * Declares no setters of its own, so building needs no inputs.
     */
    interface Builder extends SimpleBuilder<SearchCountryComponent> {
    }

    /**
     * Fills SearchCountryActivity's injected fields.
     */
    interface Injector {

        void inject(SearchCountryActivity activity);

        interface Builder extends SimpleBuilder<Injector> {
        }
    }
}
