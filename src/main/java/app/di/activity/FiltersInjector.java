/*
 * Injector contract whose builder is typed only by the injector itself and takes no module.
 */
package app.di.activity;

import com.brinobex.presentation.mobile.activity.FiltersActivity;

import app.di.component.SimpleBuilder;

/**
 * The filters screen's component: fills FiltersActivity's injected fields.
 */
public interface FiltersInjector {

    void inject(FiltersActivity activity);

    /**
     * Builds the injector without a module.
     */
    interface Builder extends SimpleBuilder<FiltersInjector> {
    }
}
