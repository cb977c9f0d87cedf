/*
 * Hands out the barcode capture activity's injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.BarcodeCaptureActivity;
import app.di.component.SimpleBuilder;

public interface AccountComponent {
	BarcodeCaptureActivity.Injector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<AccountComponent> {
	}
}
