/*
 * Passes the EvseId BehaviorRelay of a StateHolder to DeliveryOptions.mapStream and returns the
 * resulting LocationEntityByEvse stream, rejecting a null result. DeliveryOptions is resolved
 * again on each get() call.
 */
package app.session.providers;

import app.charging.session.LocationEntityByEvse;
import app.account.DeliveryOptions;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Provider;

public final class StateObservableFromProvider implements Provider {

  public final StateHolder holder;
  public final Provider<DeliveryOptions> provider;

  public StateObservableFromProvider(StateHolder stateHolder, Provider<DeliveryOptions> provider) {
    this.holder = stateHolder;
    this.provider = provider;
  }

  @Override
  public Object get() {
    StateHolder stateHolder = this.holder;
    Observable<LocationEntityByEvse> observableMapStream = this.provider.get()
        .mapStream(stateHolder.stateRelay);
    Objects.requireNonNull(observableMapStream,
        "Cannot return null from a non-@Nullable @Provides method");
    return observableMapStream;
  }
}
