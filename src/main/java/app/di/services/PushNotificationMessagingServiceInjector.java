/*
 * Declares a method that injects dependencies into a PushNotificationMessagingService, with a
 * nested Builder based on SimpleBuilder.
 */
package app.di.services;

import app.di.component.SimpleBuilder;

import com.brinobex.presentation.mobile.service.PushNotificationMessagingService;

public interface PushNotificationMessagingServiceInjector {
	void injectPushNotificationMessagingService(PushNotificationMessagingService pushNotificationMessagingService);

	interface Builder extends SimpleBuilder<PushNotificationMessagingServiceInjector> {
	}

}
