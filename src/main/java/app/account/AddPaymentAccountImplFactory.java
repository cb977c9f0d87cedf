/*
 * Builds AddPaymentAccountImpl from five providers, one per constructor argument. Nothing is
 * fetched when the factory is created. Each get call asks every provider for its value and
 * constructs a new instance, so nothing is cached here.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.CountriesSource;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.PaymentAccountsRepository;
import w1.a.a;

public final class AddPaymentAccountImplFactory implements a<AddPaymentAccountImpl> {
    /**
     * get reads these providers in this order to fill the constructor's parameters, and obtains
     * their values fresh on every call.
     */
    public final a<CustomerDetailsRepository> customerDetailsRepositoryProvider;
    public final a<PaymentAccountsRepository> paymentAccountsRepositoryProvider;
    public final a<CountriesSource> countriesRepositoryProvider;
    public final a<Optional<SchedulerProvider>> schedulersProvider;
    public final a<SubscriptionGuard> checkThreadProvider;

    public AddPaymentAccountImplFactory(a<CustomerDetailsRepository> customerDetailsRepositoryProvider, a<PaymentAccountsRepository> paymentAccountsRepositoryProvider, a<CountriesSource> countriesRepositoryProvider, a<Optional<SchedulerProvider>> schedulersProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.customerDetailsRepositoryProvider = customerDetailsRepositoryProvider;
        this.paymentAccountsRepositoryProvider = paymentAccountsRepositoryProvider;
        this.countriesRepositoryProvider = countriesRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    /**
     * Returns a new instance per call, so callers that need one shared object must keep it
     * themselves.
     */
    public AddPaymentAccountImpl get() {
        return new AddPaymentAccountImpl(customerDetailsRepositoryProvider.get(), paymentAccountsRepositoryProvider.get(), countriesRepositoryProvider.get(), schedulersProvider.get(), checkThreadProvider.get());
    }
}
