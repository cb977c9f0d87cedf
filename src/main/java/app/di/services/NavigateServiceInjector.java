/*
 * Declares a method that injects dependencies into a NavigateService, with a SimpleBuilder-based
 * Builder.
 */
package app.di.services;

import app.di.component.SimpleBuilder;

import com.brinobex.presentation.mobile.service.NavigateService;

public interface NavigateServiceInjector {
	void injectNavigateService(NavigateService navigateService);

	interface Builder extends SimpleBuilder<NavigateServiceInjector> {
	}
}
