package app.di.subcomponents;

import app.di.activity.DetailLocationInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.TariffModule;

/**
 * Hands out the detail location injector builder; its own builder takes a TariffModule.
 */
public interface TariffComponent {
    DetailLocationInjector.Builder getSubcomponent();

    interface Builder extends ModuleBuilder<TariffComponent, TariffModule> {
    }
}
