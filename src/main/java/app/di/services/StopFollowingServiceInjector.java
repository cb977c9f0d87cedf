/*
 * Declares a method that injects dependencies into a StopFollowingService, with a
 * SimpleBuilder-based Builder.
 */
package app.di.services;

import app.di.component.SimpleBuilder;

import com.brinobex.presentation.mobile.service.StopFollowingService;

public interface StopFollowingServiceInjector {
	void injectStopFollowingService(StopFollowingService stopFollowingService);

	interface Builder extends SimpleBuilder<StopFollowingServiceInjector> {
	}
}
