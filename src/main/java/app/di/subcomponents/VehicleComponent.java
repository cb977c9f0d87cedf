package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.StartSessionActivity;
import app.di.component.ModuleBuilder;
import app.di.activity2.StartSessionActivityHolder;

/**
 * Hands out the start session injector builder; built with a StartSessionActivityHolder.
 */
public interface VehicleComponent {
	StartSessionActivity.Injector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<VehicleComponent, StartSessionActivityHolder> {
	}
}
