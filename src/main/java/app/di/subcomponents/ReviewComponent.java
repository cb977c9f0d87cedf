package app.di.subcomponents;

import com.brinobex.di.component.screen.RalraRenComponent;
import app.di.component.ModuleBuilder;
import com.brinobex.di.module.screen.activity.RalraRenModule;

/**
 * Hands out the cable lock injector builder; its own builder takes a RalraRenModule.
 */
public interface ReviewComponent {
    RalraRenComponent.Injector.Builder getSubcomponent();

    interface Builder extends ModuleBuilder<ReviewComponent, RalraRenModule> {
    }
}
