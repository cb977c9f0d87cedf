/*
 * Exposes the stop-tracking PublishRelay owned by an InteractionRelays instance, so each consumer
 * built from that instance gets the same relay object.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.charging.session.TrackingCommand;

import java.util.Objects;

import javax.inject.Provider;

public final class EventRelayProvider implements Provider {

  /**
   * The shared owner of the relay; inject one instance wherever one relay is expected.
   */
  public final InteractionRelays relays;

  public EventRelayProvider(InteractionRelays interactionRelays) {
    this.relays = interactionRelays;
  }

  @Override
  public Object get() {
    PublishRelay<TrackingCommand.StopTracking> obj = this.relays.eventRelay;
    Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
    return obj;
  }
}
