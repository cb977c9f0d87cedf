package app.session.providers;

import app.time.duration.EvseId;

public class StateHolder {

  /**
   * One relay per holder; providers share it only when they share the holder.
   */
  public final g.j.b.b<EvseId> stateRelay = new g.j.b.b<>();
}
