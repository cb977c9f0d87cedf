/*
 * Injection provider that creates a GetLocationAddressImpl from a location repository and a guard,
 * querying both providers on each get.
 */
package app.session;

import app.guard.SubscriptionGuard;
import app.subscription.countries.LocationRepository;

import javax.inject.Provider;

public final class GetLocationAddressFactory implements Provider {

   public final Provider<LocationRepository> locationsProvider;
   public final Provider<SubscriptionGuard> checkThreadProvider;

   public GetLocationAddressFactory(Provider<LocationRepository> locationsProvider,
                                    Provider<SubscriptionGuard> checkThreadProvider) {
      this.locationsProvider = locationsProvider;
      this.checkThreadProvider = checkThreadProvider;
   }

   @Override
   public GetLocationAddressImpl get() {
      // Each call returns a new instance; this factory caches nothing.
      return new GetLocationAddressImpl(
              (LocationRepository)this.locationsProvider.get(),
              (SubscriptionGuard)this.checkThreadProvider.get());
   }
}
