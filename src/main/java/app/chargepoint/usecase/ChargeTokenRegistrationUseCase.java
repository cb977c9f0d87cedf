/*
 * CardVerifier that passes a ChargeToken to ChargePointRepository.verify and returns its Single as
 * is, so the result and any errors are decided by that repository.
 */
package app.chargepoint.usecase;

import app.common.state.ChargeToken;
import app.items.query.ChargePointRepository;

public final class ChargeTokenRegistrationUseCase implements CardVerifier {

	public final ChargePointRepository chargePointRepository;

	@Override
	public io.reactivex.Single<VerifyResult> verify(ChargeToken chargeToken) {
		return this.chargePointRepository.verify(chargeToken);
	}

	public ChargeTokenRegistrationUseCase(ChargePointRepository repository) {
		super();
		this.chargePointRepository = repository;
	}
}
