/*
 * Supplies a fresh ChargePointSubscriptionApi on each get(), reading the backend API, Gson and
 * optional scheduler provider from their providers at that moment. Nothing is held between calls
 * beyond the three providers themselves.
 */
package app.backend.store;

import app.backend.api.BackendApi;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ChargePointSubscriptionApiFactory
    implements Provider<ChargePointSubscriptionApi> {
  public final Provider<BackendApi> endpointProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Optional<SchedulerProvider>> schedulersProvider;

  public ChargePointSubscriptionApiFactory(Provider<BackendApi> backendApi,
      Provider<Gson> gson, Provider<Optional<SchedulerProvider>> schedulers) {
    this.endpointProvider = backendApi;
    this.gsonProvider = gson;
    this.schedulersProvider = schedulers;
  }

  /**
   * Provider results are passed in constructor order: endpoint, Gson, schedulers.
   */
  @Override public ChargePointSubscriptionApi get() {
    return new ChargePointSubscriptionApi(
        endpointProvider.get(),
        gsonProvider.get(),
        schedulersProvider.get());
  }
}
