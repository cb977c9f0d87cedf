/*
 * Provides the all-vehicles filter in two forms. getAllVehicleFilter builds a fresh default Filter
 * from Defaults, with every connector type unselected. invoke returns the repository's stored
 * filter passed through AllVehicleFilterMapper, which itself falls back to getAllVehicleFilter
 * when nothing is stored. The stored chain is created on the first invoke through a kotlin Lazy
 * and then reused.
 */
package app.filter.impl;

import app.charging.session.Defaults;
import app.charging.session.Filter;
import app.charging.session.TypesRule;
import app.filter.domain.AllVehicleFilterSource;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;

import kotlin.Lazy;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class GetAllVehicleFilterImpl implements AllVehicleFilterSource {
   public final SubscriptionGuard checkThread;
   /**
    * Holds the repository chain that StreamLambda builds; the repository is not read until the
    * first getValue.
    */
   public final Lazy lazyStream;
   public final PreferenceRepository repository;

   public GetAllVehicleFilterImpl(PreferenceRepository repository, SubscriptionGuard checkThread) {
      i.d(repository, "repository");
      i.d(checkThread, "checkThread");
      this.repository = repository;
      this.checkThread = checkThread;
      final class StreamLambda extends Lambda<Single<Filter>> implements Function0<Single<Filter>> {
         StreamLambda() {
            super(0);
         }

         @Override
         public Single<Filter> invoke() {
            return GetAllVehicleFilterImpl.this.repository.getStoredAllVehicleFilter().flatMap(new AllVehicleFilterMapper(GetAllVehicleFilterImpl.this));
         }
      }
      this.lazyStream = v1.c.l0.a.A(new StreamLambda());
   }

   @Override
   public Single<Filter> getAllVehicleFilter() {
      // DefaultTypeRules supplies one unselected rule per known type name; the other four fields
      // come straight from Defaults.
      Function0 typeRules = DefaultTypeRules.INSTANCE;
      i.d(typeRules, "typeRules");
      SingleJust single = new SingleJust(new Filter(Defaults.DEFAULT_AVAILABLE, Defaults.EMPTY_POWER, (TypesRule)typeRules.invoke(), Defaults.DEFAULT_SUPPORT_TNM_CARD, Defaults.DEFAULT_SUPPORT_START_STOP));
      i.c(single, "Single.just(DefaultFilte….allVehicleTypesRule() })");
      return single;
   }

   @Override
   public Single<Filter> invoke() {
      // doOnSubscribe makes the guard that checkThread creates for the tag GetAllVehicleFilterImpl
      // run on every subscription to the shared chain.
      Single single = ((Single)this.lazyStream.getValue()).doOnSubscribe(this.checkThread.createGuard("GetAllVehicleFilterImpl"));
      i.c(single, "stream.doOnSubscribe(che…etAllVehicleFilterImpl\"))");
      return single;
   }
}
