/*
 * Exposes the start-tracking PublishRelay owned by an InteractionRelays instance, so each consumer
 * built from that instance gets the same relay object.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.charging.session.TrackingCommand;

import java.util.Objects;

import javax.inject.Provider;

public final class ActionRelayProvider implements Provider {

  /**
   * The shared owner of the relay; inject one instance wherever one relay is expected.
   */
  public final InteractionRelays relays;

  public ActionRelayProvider(InteractionRelays interactionRelays) {
    this.relays = interactionRelays;
  }

  @Override
  public Object get() {
    PublishRelay<TrackingCommand.StartTracking> obj = this.relays.actionRelay;
    Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
    return obj;
  }
}
