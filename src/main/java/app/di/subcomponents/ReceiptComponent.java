/*
 * Hands out the setup vehicle activity's injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.SetupVehicleActivity;
import app.di.component.SimpleBuilder;

public interface ReceiptComponent {
	SetupVehicleActivity.Injector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<ReceiptComponent> {
	}
}
