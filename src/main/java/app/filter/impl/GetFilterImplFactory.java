/*
 * Builds a new GetFilterImpl on each get call from the objects its five held sources return,
 * passed in constructor order: filter id, all-vehicles source, vehicle filter, vehicle list,
 * checkThread.
 */
package app.filter.impl;

import app.account.ListStreamProvider;
import app.filter.domain.AllVehicleFilterSource;
import app.filter.domain.GetFilterId;
import app.filter.domain.GetVehicleFilter;
import app.guard.SubscriptionGuard;

import w1.a.a;

public final class GetFilterImplFactory implements a {
   public final a<SubscriptionGuard> checkThread;
   public final a<AllVehicleFilterSource> getAllVehicleFilterSource;
   public final a<GetFilterId> getFilterId;
   public final a<ListStreamProvider> getMyVehicles;
   public final a<GetVehicleFilter> getVehicleFilter;

   public GetFilterImplFactory(a<GetFilterId> getFilterId, a<AllVehicleFilterSource> getAllVehicleFilterSource, a<GetVehicleFilter> getVehicleFilter, a<ListStreamProvider> getMyVehicles, a<SubscriptionGuard> checkThread) {
      this.getFilterId = getFilterId;
      this.getAllVehicleFilterSource = getAllVehicleFilterSource;
      this.getVehicleFilter = getVehicleFilter;
      this.getMyVehicles = getMyVehicles;
      this.checkThread = checkThread;
   }

   @Override
   public Object get() {
      // Every get call resolves all five sources afresh, so whether two instances share
      // collaborators depends only on what those sources return.
      return new GetFilterImpl(this.getFilterId.get(), this.getAllVehicleFilterSource.get(), this.getVehicleFilter.get(), this.getMyVehicles.get(), this.checkThread.get());
   }
}
