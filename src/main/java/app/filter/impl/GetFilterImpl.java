/*
 * Produces the Observable of the active VehicleFilter. The chain starts at getFilterId. For each
 * emitted id, switchMapSingle runs FilterStateMapper, which takes either the all-vehicles path or
 * the per-vehicle path. The mappers read this object's fields, so all five collaborators are set
 * before the Lazy stream can be built on the first stream call.
 */
package app.filter.impl;

import app.account.ListStreamProvider;
import app.filter.domain.AllVehicleFilterSource;
import app.filter.domain.FilterStream;
import app.filter.domain.GetFilterId;
import app.filter.domain.GetVehicleFilter;
import app.guard.SubscriptionGuard;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class GetFilterImpl implements FilterStream {
   public final AllVehicleFilterSource getAllVehicleFilterSource;
   public final GetFilterId getFilterId;
   /**
    * Read by VehicleFilterStream, which takes the first emitted vehicle list and matches it
    * against the requested vehicle id.
    */
   public final ListStreamProvider getMyVehicles;
   public final GetVehicleFilter getVehicleFilter;
   public final SubscriptionGuard checkThread;
   public final Lazy stream;

   public GetFilterImpl(GetFilterId getFilterId, AllVehicleFilterSource getAllVehicleFilter, GetVehicleFilter getVehicleFilter, ListStreamProvider getMyVehicles, SubscriptionGuard checkThread) {
      i.d(getFilterId, "getFilterId");
      i.d(getAllVehicleFilter, "getAllVehicleFilter");
      i.d(getVehicleFilter, "getVehicleFilter");
      i.d(getMyVehicles, "getMyVehicles");
      i.d(checkThread, "checkThread");
      this.getFilterId = getFilterId;
      this.getAllVehicleFilterSource = getAllVehicleFilter;
      this.getVehicleFilter = getVehicleFilter;
      this.getMyVehicles = getMyVehicles;
      this.checkThread = checkThread;
      final class StreamLambda extends Lambda<Observable<VehicleFilter>> implements Function0<Observable<VehicleFilter>> {
         StreamLambda() {
            super(0);
         }

         @Override
         public Observable<VehicleFilter> invoke() {
            // switchMapSingle drops the pending lookup for an older id as soon as a newer id
            // arrives, so only the latest selection produces a filter.
            return GetFilterImpl.this.getFilterId.invoke().switchMapSingle(new FilterStateMapper(GetFilterImpl.this));
         }
      }
      this.stream = v1.c.l0.a.A(new StreamLambda());
   }

   @Override
   public Observable<VehicleFilter> stream() {
      // Each call reuses the same lazily built chain and hands it to g.d.a.a.a.I with checkThread
      // and the tag GetFilterImpl stream.
      Observable stream = (Observable)this.stream.getValue();
      return g.d.a.a.a.I(this.checkThread, "GetFilterImpl stream", stream, "stream.doOnSubscribe(che…(\"GetFilterImpl stream\"))");
   }
}
