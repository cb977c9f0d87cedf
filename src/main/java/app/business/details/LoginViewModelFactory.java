/*
 * Injection provider that builds an AddPaymentAccountViewModel from the payment account use case,
 * a scheduler pair and the event tracker. Every get() creates a new view model, asking each of the
 * three providers for a value at that moment and passing them in constructor order.
 */
package app.business.details;

import app.account.AddPaymentAccountUseCase;
import app.charging.events.EventTracker;
import app.scheduler.SchedulerPair;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider {
    public final Provider<AddPaymentAccountUseCase> useCaseProvider;
    public final Provider<SchedulerPair> schedulersProvider;
    public final Provider<EventTracker> analyticsProvider;

    public LoginViewModelFactory(Provider<AddPaymentAccountUseCase> useCaseProvider, Provider<SchedulerPair> schedulersProvider, Provider<EventTracker> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return new AddPaymentAccountViewModel(useCaseProvider.get(), schedulersProvider.get(), analyticsProvider.get());
    }
}
