/*
 * Builds a fresh MyVehiclesViewImpl on every get from an EventTracker taken from the injected
 * provider and the tag, binding and relay of the held ActionBinding.
 */
package app.di.fragment;

import app.charging.events.EventTracker;
import app.charging.ui.MyVehiclesViewImpl;

import javax.inject.Provider;

public final class MyVehiclesViewFactory implements Provider<MyVehiclesViewImpl> {
  public final ActionBinding owner;

  public final javax.inject.Provider<EventTracker> provider;

  public MyVehiclesViewFactory(ActionBinding owner,
      javax.inject.Provider<EventTracker> provider) {
    this.owner = owner;
    this.provider = provider;
  }

  @Override
  public MyVehiclesViewImpl get() {
    ActionBinding owner = this.owner;
    // The tracker is fetched on each call, so whether views share one depends on the injected
    // provider.
    EventTracker tracker = provider.get();
    return new MyVehiclesViewImpl(tracker, owner.tag, owner.binding, owner.relay);
  }
}
