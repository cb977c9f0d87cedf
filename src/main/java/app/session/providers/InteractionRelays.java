/*
 * Owns one start-tracking and one stop-tracking PublishRelay, both created eagerly per instance. A
 * PublishRelay replays nothing, so values accepted before anyone subscribes are lost.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.charging.session.TrackingCommand;

public class InteractionRelays {

  public final PublishRelay<TrackingCommand.StartTracking> actionRelay = PublishRelay.create();
  public final PublishRelay<TrackingCommand.StopTracking> eventRelay = PublishRelay.create();
}
