package app.di.subcomponents;

import app.di.activity.CompactSettledSessionInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.FaqModule;

/**
 * Hands out the compact settled session injector builder; built with a FaqModule.
 */
public interface FaqComponent {
	CompactSettledSessionInjector.Builder getSubcomponent();

	interface Builder extends ModuleBuilder<FaqComponent, FaqModule> {
	}
}
