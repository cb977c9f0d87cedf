/*
 * Builds a new ChargePointFeedbackRepository on each get() call. It uses the feedback API, the
 * optional scheduler provider and the customer details repository, each pulled from its injected
 * provider at that moment.
 */
package app.repository;

import app.subscription.countries.CustomerDetailsRepository;
import app.backend.api.ChargePointFeedbackApi;
import app.scheduler.SchedulerProvider;
import app.optional.Optional;

import javax.inject.Provider;

public final class FeedbackRepositoryFactory implements Provider {
  public final Provider<ChargePointFeedbackApi> endpointProvider;
  public final Provider<Optional<SchedulerProvider>> schedulersProvider;
  public final Provider<CustomerDetailsRepository> customerDetailsProvider;

  public FeedbackRepositoryFactory(Provider<ChargePointFeedbackApi> endpointProvider, Provider<Optional<SchedulerProvider>> schedulersProvider, Provider<CustomerDetailsRepository> customerDetailsProvider) {
    this.endpointProvider = endpointProvider;
    this.schedulersProvider = schedulersProvider;
    this.customerDetailsProvider = customerDetailsProvider;
  }

  @Override 
  public Object get() {
    // The factory keeps no instance, so each call returns a separate repository built with fresh
    // provider values.
    return new ChargePointFeedbackRepository(this.endpointProvider.get(), this.schedulersProvider.get(), this.customerDetailsProvider.get());
  }
}
