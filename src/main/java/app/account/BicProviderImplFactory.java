/*
 * Factory that builds BicProviderImpl from three held providers, one for each constructor
 * argument, in the constructor's order.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.PaymentAccountsRepository;

import w1.a.a;

public final class BicProviderImplFactory implements a {
  public final a<SubscriptionGuard> checkThreadProvider;
  public final a<PaymentAccountsRepository> paymentAccountsRepositoryProvider;
  public final a<Optional<SchedulerProvider>> schedulersProvider;

  public BicProviderImplFactory(a<PaymentAccountsRepository> paymentAccountsRepositoryProvider, a<Optional<SchedulerProvider>> schedulersProvider, a<SubscriptionGuard> checkThreadProvider) {
    this.paymentAccountsRepositoryProvider = paymentAccountsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.checkThreadProvider = checkThreadProvider;
  }

  @Override
  public Object get() {
    // Each get call reads all three providers again and builds a new BicProviderImpl, so no
    // instance is shared between calls.
    return new BicProviderImpl(this.paymentAccountsRepositoryProvider.get(), this.schedulersProvider.get(), this.checkThreadProvider.get());
  }
}
