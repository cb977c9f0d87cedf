/*
 * Hands out the reset password injector builder; its own Builder takes a ChargeHistoryModule
 * through ModuleBuilder.
 */
package app.di.subcomponents;

import app.di.activity.ResetPasswordInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ChargeHistoryModule;

public interface ChargeHistoryComponent {
	ResetPasswordInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ChargeHistoryComponent, ChargeHistoryModule> {
	}
}
