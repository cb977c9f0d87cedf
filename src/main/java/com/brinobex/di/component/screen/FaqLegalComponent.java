package com.brinobex.di.component.screen;

import com.brinobex.di.module.ui.screen.FaqLegalModule;
import com.brinobex.presentation.mobile.activity.FaqLegalActivity;

import app.di.component.ModuleBuilder;

/**
 * The FAQ and legal screen's component, built with a FaqLegalModule; it fills the activity's
 * injected fields.
 */
public interface FaqLegalComponent {

    void inject(FaqLegalActivity activity);

    interface Builder extends ModuleBuilder<FaqLegalComponent, FaqLegalModule> {
    }
}
