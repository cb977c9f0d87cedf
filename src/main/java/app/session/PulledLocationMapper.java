/*
 * Pairs each ChargePointState with the EVSE id held at construction, giving a
 * LocationEntityByEvse, so a lookup result keeps the id it was fetched for.
 */
package app.session;

import app.charging.session.ChargePointState;
import app.charging.session.LocationEntityByEvse;
import app.time.duration.EvseId;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class PulledLocationMapper<T, R> implements Function {
  public final EvseId evseId;

  @Override
  public Object apply(Object o) {
    ChargePointState state = (ChargePointState) o;
    i.d(state, "it");
    EvseId evseId = this.evseId;
    i.c(evseId, "id");
    return new LocationEntityByEvse(evseId, state);
  }

  public PulledLocationMapper(EvseId evseId) {
    this.evseId = evseId;
  }
}
