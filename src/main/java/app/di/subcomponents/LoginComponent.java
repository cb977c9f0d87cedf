/*
 * Hands out the charge card list activity's injector builder; its own Builder is a SimpleBuilder.
 */
package app.di.subcomponents;

import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import app.di.component.SimpleBuilder;

public interface LoginComponent {
	ChargeCardListActivity.Injector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<LoginComponent> {
	}
}
