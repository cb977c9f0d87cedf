/*
 * Injection provider that assembles a GetFavouritesImpl, calling each of its five providers once
 * per get and passing the values in constructor order.
 */
package app.session;

import app.account.VehicleStream;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.repository.LocationRepository;
import app.subscription.countries.PreferenceRepository;

import javax.inject.Provider;

public final class GetFavouritesFactory implements Provider {

   public final Provider<PreferenceRepository> preferencesProvider;
   public final Provider<LocationRepository> locationsProvider;
   /**
    * Supplies the VehicleStream that GetFavouritesImpl keeps as selectedMsp.
    */
   public final Provider<VehicleStream> selectedMspProvider;
   public final Provider<Optional<SchedulerProvider>> schedulersProvider;
   public final Provider<SubscriptionGuard> checkThreadProvider;

   public GetFavouritesFactory(
           Provider<PreferenceRepository> preferencesProvider,
           Provider<LocationRepository> locationsProvider,
           Provider<VehicleStream> selectedMspProvider,
           Provider<Optional<SchedulerProvider>> schedulersProvider,
           Provider<SubscriptionGuard> checkThreadProvider) {
      this.preferencesProvider = preferencesProvider;
      this.locationsProvider = locationsProvider;
      this.selectedMspProvider = selectedMspProvider;
      this.schedulersProvider = schedulersProvider;
      this.checkThreadProvider = checkThreadProvider;
   }

   @Override
   public GetFavouritesImpl get() {
      // Argument order must follow the GetFavouritesImpl constructor: preference repository,
      // location repository, vehicle stream, schedulers, guard. The casts only restore types the
      // provider fields already declare.
      return new GetFavouritesImpl(
              (PreferenceRepository)preferencesProvider.get(), (LocationRepository)locationsProvider.get(),
              (VehicleStream)selectedMspProvider.get(), (Optional)schedulersProvider.get(), (SubscriptionGuard)checkThreadProvider.get());
   }
}
