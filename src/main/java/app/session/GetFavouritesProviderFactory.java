/*
 * Injection provider that builds a PaymentAccountsStore from customer-details, payment-accounts,
 * scheduler and guard providers, calling each provider once per get.
 */
package app.session;

import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.PaymentAccountsRepository;

import javax.inject.Provider;

public final class GetFavouritesProviderFactory implements Provider {

   public final Provider<CustomerDetailsRepository> repositoryProvider;
   /**
    * Supplies the PaymentAccountsRepository, which goes in as the second constructor argument.
    */
   public final Provider<PaymentAccountsRepository> preferencesProvider;
   public final Provider<Optional<SchedulerProvider>> schedulersProvider;
   public final Provider<SubscriptionGuard> checkThreadProvider;

   public GetFavouritesProviderFactory(
           Provider<CustomerDetailsRepository> repositoryProvider,
           Provider<PaymentAccountsRepository> preferencesProvider,
           Provider<Optional<SchedulerProvider>> schedulersProvider,
           Provider<SubscriptionGuard> checkThreadProvider) {
      this.repositoryProvider = repositoryProvider;
      this.preferencesProvider = preferencesProvider;
      this.schedulersProvider = schedulersProvider;
      this.checkThreadProvider = checkThreadProvider;
   }

   @Override
   public PaymentAccountsStore get() {
      // Argument order follows the PaymentAccountsStore constructor: customer details, payment
      // accounts, schedulers, guard.
      return new PaymentAccountsStore((CustomerDetailsRepository)repositoryProvider.get(),
              (PaymentAccountsRepository)preferencesProvider.get(), (Optional)schedulersProvider.get(), (SubscriptionGuard)checkThreadProvider.get());
   }
}
