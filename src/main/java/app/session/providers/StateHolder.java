/*
 * Owns one BehaviorRelay of EvseId, which replays its latest value to each new subscriber.
 */
package app.session.providers;

import app.time.duration.EvseId;

public class StateHolder {

  public final com.jakewharton.rxrelay2.BehaviorRelay<EvseId> stateRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
}
