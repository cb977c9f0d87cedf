/*
 * Hands out the company code injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.di.component.screen.CompanyCodeComponent;
import app.di.component.SimpleBuilder;

public interface PaymentComponent {
	CompanyCodeComponent.Injector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<PaymentComponent> {
	}
}
