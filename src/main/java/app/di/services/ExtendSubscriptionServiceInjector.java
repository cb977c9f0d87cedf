/*
 * Declares a method that injects dependencies into an ExtendSubscriptionService, with a nested
 * Builder based on SimpleBuilder.
 */
package app.di.services;

import app.di.component.SimpleBuilder;

import com.brinobex.presentation.mobile.service.ExtendSubscriptionService;

public interface ExtendSubscriptionServiceInjector {
    void injectExtendSubscriptionService(ExtendSubscriptionService extendSubscriptionService);

    interface Builder extends SimpleBuilder<ExtendSubscriptionServiceInjector> {
    }
}
