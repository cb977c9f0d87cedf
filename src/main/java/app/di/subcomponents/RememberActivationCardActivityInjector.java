/*
 * Declares a method that injects dependencies into a RememberActivationCardActivity; its Builder
 * takes a RememberActivationCardModule through ModuleBuilder before building the injector.
 */
package app.di.subcomponents;

import app.di.component.ModuleBuilder;
import app.di.modules.flow.RememberActivationCardModule;

import com.brinobex.presentation.mobile.activity.RememberActivationCardActivity;

public interface RememberActivationCardActivityInjector {
    void injectRememberActivationCardActivity(RememberActivationCardActivity activity);

    interface Builder extends ModuleBuilder<RememberActivationCardActivityInjector, RememberActivationCardModule> {
    }
}
