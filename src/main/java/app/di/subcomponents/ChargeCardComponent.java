package app.di.subcomponents;

import app.di.activity.MyVehicleInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ChargeCardModule;

/**
 * Hands out the my vehicle injector builder; its own builder takes a ChargeCardModule.
 */
public interface ChargeCardComponent {
    MyVehicleInjector.Builder getSubcomponent();

    interface Builder extends ModuleBuilder<ChargeCardComponent, ChargeCardModule> {
    }
}
