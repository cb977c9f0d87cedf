/*
 * Supplies a fresh ChargeCardApi on each get(), pulling the backend API, Gson and optional
 * scheduler provider from their providers at that moment. Nothing is cached here, so whether those
 * parts are shared rests on the providers.
 */
package app.backend.store;

import app.backend.api.BackendApi;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ChargeCardApiFactory implements Provider<ChargeCardApi> {
  /**
   * Supplies BackendApi, not ChargeCardApi.
   */
  public final Provider<BackendApi> chargeCardApiProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Optional<SchedulerProvider>> schedulersProvider;

  public ChargeCardApiFactory(Provider<BackendApi> backendApi, Provider<Gson> gson,
      Provider<Optional<SchedulerProvider>> schedulers) {
    this.chargeCardApiProvider = backendApi;
    this.gsonProvider = gson;
    this.schedulersProvider = schedulers;
  }

  @Override public ChargeCardApi get() {
    return new ChargeCardApi(
        chargeCardApiProvider.get(),
        gsonProvider.get(),
        schedulersProvider.get());
  }
}
