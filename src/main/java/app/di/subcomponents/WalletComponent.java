package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;
import app.di.component.ModuleBuilder;
import app.di.activity2.ReportMissingVehicleHolder;

/**
 * Hands out the builder for the report missing vehicle injector; built with a ReportMissingVehicleHolder.
 */
public interface WalletComponent {
	ReportMissingVehicleActivity.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<WalletComponent, ReportMissingVehicleHolder> {
	}
}
