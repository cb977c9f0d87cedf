/*
 * Hands out the login injector builder; its own Builder takes a SecurityModule through
 * ModuleBuilder.
 */
package app.di.subcomponents;

import app.di.activity.LoginInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.SecurityModule;

public interface SecurityComponent {
	LoginInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<SecurityComponent, SecurityModule> {
	}
}
