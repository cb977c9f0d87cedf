/*
 * Supplies AddPaymentViewModel instances for injection, building a fresh one on every get from the
 * Application that the provider returns.
 */
package app.business.details;

import android.app.Application;

import javax.inject.Provider;

public final class AddPaymentViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;

    public AddPaymentViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new AddPaymentViewModel(applicationProvider.get());
    }
}
