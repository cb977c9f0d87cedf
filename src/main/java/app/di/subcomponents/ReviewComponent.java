package app.di.subcomponents;

import app.di.activity.RalraRenInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.RalraRenModule;

/**
 * Hands out the cable lock injector builder; its own builder takes a RalraRenModule.
 */
public interface ReviewComponent {
    RalraRenInjector.Builder getSubcomponent();

    interface Builder extends ModuleBuilder<ReviewComponent, RalraRenModule> {
    }
}
