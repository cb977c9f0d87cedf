/*
 * Owns one session-id PublishRelay; PayloadRelayProvider and PayloadObservableProvider share it
 * when given this instance.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.time.duration.SessionId;

public class PayloadHolder {

  public final PublishRelay<SessionId> payloadRelay = PublishRelay.create();
}
