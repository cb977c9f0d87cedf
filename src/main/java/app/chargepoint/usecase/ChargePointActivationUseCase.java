/*
 * Charger backed by ChargerRepository: charge runs the repository's Single for the activation code
 * and converts its Stage through ActivationResultMapper into Charged or Declined, while
 * observeCharges passes the repository's event stream through untouched.
 */
package app.chargepoint.usecase;

import app.common.state.ActivationCode;
import app.items.query.ChargerRepository;
import io.reactivex.Observable;

public final class ChargePointActivationUseCase implements Charger {

	public final ChargerRepository chargePointActivation;

	@Override
	public io.reactivex.Single<Charger.ChargeResult> charge(ActivationCode activationCode) {
		io.reactivex.Single result = this.chargePointActivation.charge(activationCode)
				.map(ActivationResultMapper.INSTANCE);

		return result;
	}

	@Override
	public Observable<Charger.ChargeEvent> observeCharges() {
		return this.chargePointActivation.observeCharges();
	}

	public ChargePointActivationUseCase(ChargerRepository chargePointActivationRepository) {
		super();
		this.chargePointActivation = chargePointActivationRepository;
	}
}
