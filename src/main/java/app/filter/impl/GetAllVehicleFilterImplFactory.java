/*
 * Creates a new GetAllVehicleFilterImpl on each get call, using whatever the two held sources
 * return at that moment.
 */
package app.filter.impl;

import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;

import w1.a.a;

public final class GetAllVehicleFilterImplFactory implements a {
   public final a<SubscriptionGuard> checkThreadProvider;
   public final a<PreferenceRepository> repositoryProvider;

   public GetAllVehicleFilterImplFactory(a<PreferenceRepository> repositoryProvider, a<SubscriptionGuard> checkThreadProvider) {
      this.repositoryProvider = repositoryProvider;
      this.checkThreadProvider = checkThreadProvider;
   }

   @Override
   public Object get() {
      // The repository is fetched before checkThread, matching the constructor's parameter order.
      return new GetAllVehicleFilterImpl(this.repositoryProvider.get(), this.checkThreadProvider.get());
   }
}
