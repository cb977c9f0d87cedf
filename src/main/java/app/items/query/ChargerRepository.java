/*
 * Contract with charge, which maps an ActivationCode to one Stage, and a separate stream of
 * Charger.ChargeEvent values.
 */
package app.items.query;

import app.chargepoint.usecase.Charger;
import app.common.state.ActivationCode;
import app.common.state.Stage;

import io.reactivex.Observable;

import io.reactivex.Single;

public interface ChargerRepository {
  Single<Stage> charge(ActivationCode activationCode);

  Observable<Charger.ChargeEvent> observeCharges();
}
