/*
 * Owns one session-id PublishRelay; ValueRelayProvider and ValueObservableProvider share it when
 * both receive this instance.
 */
package app.session.providers;

import app.time.duration.SessionId;

import com.jakewharton.rxrelay2.PublishRelay;

public class ValueHolder {

  /**
   * A PublishRelay, built with PublishRelay.create().
   */
  public final com.jakewharton.rxrelay2.PublishRelay<SessionId> valueRelay = PublishRelay.create();
}
