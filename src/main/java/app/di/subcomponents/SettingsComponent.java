package app.di.subcomponents;

import com.brinobex.di.component.screen.AddChargeCardComponent;
import app.di.component.ModuleBuilder;
import com.brinobex.di.module.ui.screen.ListPresenter;

/**
 * Hands out the builder for the add charge card injector; built with a ListPresenter.
 */
public interface SettingsComponent {
	AddChargeCardComponent.SessionBuilder getSubcomponent();

	interface Builder extends ModuleBuilder<SettingsComponent, ListPresenter> {
	}
}
