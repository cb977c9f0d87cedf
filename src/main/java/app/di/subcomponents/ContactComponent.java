package app.di.subcomponents;

import app.di.activity.FiltersInjector;
import app.di.component.SimpleBuilder;

/**
 * Hands out the filters injector builder; needs no module to build.
 */
public interface ContactComponent {
	FiltersInjector.Builder getSubcomponent();

	interface Builder extends SimpleBuilder<ContactComponent> {
		/** A fresh builder, so each screen gets its own component. */
		Builder create();
	}
}
