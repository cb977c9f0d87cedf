/*
 * Hands out the add account injector builder; its own Builder takes a ProfileModule through
 * ModuleBuilder.
 */
package app.di.subcomponents;

import app.di.activity.AddAccountInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ProfileModule;

public interface ProfileComponent {
	AddAccountInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<ProfileComponent, ProfileModule> {
	}
}
