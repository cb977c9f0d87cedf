package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.MyVehicleActivity;
import app.di.component.ModuleBuilder;
import app.di.activity2.MyVehicleHolder;

/**
 * Hands out the my vehicle injector builder; its own builder takes a MyVehicleHolder.
 */
public interface ChargeCardComponent {
    MyVehicleActivity.Injector.Builder getSubcomponent();

    interface Builder extends ModuleBuilder<ChargeCardComponent, MyVehicleHolder> {
    }
}
