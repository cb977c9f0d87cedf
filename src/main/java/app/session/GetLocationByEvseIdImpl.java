/*
 * Looks up charge-point locations by EVSE id for the selected backend provider. fetchSingle takes
 * the first provider from the selected-MSP stream and asks the location repository for that id.
 * mapStream applies fetchSingle to each id of an incoming stream and pairs every answer with its
 * id as a LocationEntityByEvse.
 */
package app.session;

import app.account.DeliveryOptions;
import app.account.VehicleStream;
import app.charging.session.BackendProvider;
import app.charging.session.ChargePointState;
import app.charging.session.LocationEntityByEvse;
import app.guard.SubscriptionGuard;
import app.subscription.countries.LocationDataSource;
import app.time.duration.EvseId;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class GetLocationByEvseIdImpl implements DeliveryOptions {
  public final LocationDataSource locationRepository;
  public final VehicleStream selectedMsp;
  public final SubscriptionGuard checkThread;

  public GetLocationByEvseIdImpl(LocationDataSource locationRepository, VehicleStream selectedMsp, SubscriptionGuard checkThread) {
    i.d(locationRepository, "locationRepository");
    i.d(selectedMsp, "selectedMsp");
    i.d(checkThread, "checkThread");
    this.locationRepository = locationRepository;
    this.selectedMsp = selectedMsp;
    this.checkThread = checkThread;
  }

  @Override
  public Observable<LocationEntityByEvse> mapStream(Observable<EvseId> evseStream) {
    i.d(evseStream, "evseStream");
    // flatMapSingle can run lookups concurrently, so results may arrive in a different order than
    // the ids; each result carries its own id, so matching does not depend on order.
    Observable observable = evseStream.flatMapSingle(new Function() {
      @Override
      public Object apply(Object o) {
        EvseId id = (EvseId) o;
        i.d(id, "id");
        return GetLocationByEvseIdImpl.this.fetchSingle(id).map(new PulledLocationMapper<>(id));
      }
    });
    return g.d.a.a.a.I(checkThread, "GetLocationByEvseIdImpl read", observable,
        "evseStream\n            .\u2026ationByEvseIdImpl read\"))");
  }

  @Override
  public io.reactivex.Single<ChargePointState> fetchSingle(EvseId evse) {
    i.d(evse, "evse");
    // firstOrError reads only the first provider emitted after subscription, so a later provider
    // change does not repeat the lookup. A provider stream that completes empty makes the Single
    // fail with NoSuchElementException.
    io.reactivex.Single single = this.selectedMsp.observe().firstOrError().flatMap(new Function() {
      @Override
      public Object apply(Object o) {
        BackendProvider provider = (BackendProvider) o;
        i.d(provider, "it");
        return GetLocationByEvseIdImpl.this.locationRepository.getLocationByEvseId(evse, provider);
      }
    }).doOnSubscribe(checkThread.createGuard("GetLocationByEvseIdImpl observable"));
    i.c(single, "selectedMsp.observable()\u2026yEvseIdImpl observable\"))");
    return single;
  }
}
