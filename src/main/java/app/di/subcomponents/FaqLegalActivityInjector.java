/*
 * Declares a method that injects dependencies into a FaqLegalActivity; its Builder takes a
 * FaqLegalModule through ModuleBuilder.
 */
package app.di.subcomponents;

import app.di.component.ModuleBuilder;
import app.di.modules.flow.FaqLegalModule;

import com.brinobex.presentation.mobile.activity.FaqLegalActivity;

public interface FaqLegalActivityInjector {
    void injectFaqLegalActivity(FaqLegalActivity activity);

    interface Builder extends ModuleBuilder<FaqLegalActivityInjector, FaqLegalModule> {
    }
}
