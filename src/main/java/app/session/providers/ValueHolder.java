package app.session.providers;

import app.time.duration.SessionId;

import com.jakewharton.rxrelay2.PublishRelay;

public class ValueHolder {

  /**
   * Typed as g.j.b.c but built with PublishRelay.create().
   */
  public final g.j.b.c<SessionId> valueRelay = PublishRelay.create();
}
