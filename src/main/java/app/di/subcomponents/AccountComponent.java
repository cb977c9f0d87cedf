package app.di.subcomponents;

import app.di.activity.BarcodeCaptureInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the barcode capture injector builder; needs no module.
 */
public interface AccountComponent {
	BarcodeCaptureInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<AccountComponent> {
	}
}
