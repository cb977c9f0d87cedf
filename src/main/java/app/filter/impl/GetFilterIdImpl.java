/*
 * Streams the selected VehicleFilter.Id from the preference repository's observeFilterId. The
 * Observable is obtained once through a kotlin Lazy on the first invoke, and later calls share it.
 * Each call hands that Observable, together with checkThread and the tag GetFilterIdImpl, to
 * g.d.a.a.a.I and returns the result.
 */
package app.filter.impl;

import app.filter.domain.GetFilterId;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class GetFilterIdImpl implements GetFilterId {
   public final SubscriptionGuard checkThread;
   public final Lazy stream;

   /**
    * repository is not kept as a field; only StreamLambda captures it, so it is used only when the
    * stream is first built.
    */
   public GetFilterIdImpl(final PreferenceRepository repository, SubscriptionGuard checkThread) {
      i.d(repository, "repository");
      i.d(checkThread, "checkThread");
      this.checkThread = checkThread;
      final class StreamLambda extends Lambda<Observable<VehicleFilter.Id>> implements Function0<Observable<VehicleFilter.Id>> {
         StreamLambda() {
            super(0);
         }

         @Override
         public Observable<VehicleFilter.Id> invoke() {
            return repository.observeFilterId();
         }
      }
      this.stream = v1.c.l0.a.A(new StreamLambda());
   }

   @Override
   public Observable<VehicleFilter.Id> invoke() {
      Observable stream = (Observable)this.stream.getValue();
      return g.d.a.a.a.I(this.checkThread, "GetFilterIdImpl", stream, "stream.doOnSubscribe(che…hread(\"GetFilterIdImpl\"))");
   }
}
