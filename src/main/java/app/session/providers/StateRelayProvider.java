/*
 * Exposes a StateHolder's EvseId BehaviorRelay. When the holder is shared, ids accepted through it
 * land in the relay that StateObservableFromProvider passes to mapStream.
 */
package app.session.providers;

import app.time.duration.EvseId;

import java.util.Objects;

import javax.inject.Provider;

public final class StateRelayProvider implements Provider {

  public final StateHolder holder;

  public StateRelayProvider(StateHolder stateHolder) {
    this.holder = stateHolder;
  }

  @Override
  public Object get() {
    com.jakewharton.rxrelay2.BehaviorRelay<EvseId> obj = this.holder.stateRelay;
    Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
    return obj;
  }
}
