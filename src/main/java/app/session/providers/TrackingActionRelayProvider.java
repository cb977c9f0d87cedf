/*
 * Returns the start-tracking relay of an InteractionRelays instance; with the same instance
 * injected, it is the very object ActionRelayProvider returns.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.charging.session.TrackingCommand;

import java.util.Objects;

import javax.inject.Provider;

public final class TrackingActionRelayProvider implements Provider {

  /**
   * The owner of the shared relay; distinct instances yield distinct relays.
   */
  public final InteractionRelays relays;

  public TrackingActionRelayProvider(InteractionRelays interactionRelays) {
    this.relays = interactionRelays;
  }

  @Override
  public Object get() {
    PublishRelay<TrackingCommand.StartTracking> obj = this.relays.actionRelay;
    Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
    return obj;
  }
}
