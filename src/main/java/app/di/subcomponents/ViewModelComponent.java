/*
 * Exposes one SimpleBuilder, used as a raw type with no type argument.
 */
package app.di.subcomponents;

import app.di.component.SimpleBuilder;

public interface ViewModelComponent {
	SimpleBuilder getBuilder();
}
