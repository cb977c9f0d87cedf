/*
 * Stateless Rx mapping from a Stage to a ChargeResult, shared through the INSTANCE built in the
 * static block: the x1.m.b.i.a check against StageDone.INSTANCE selects Charged, and the one
 * against StagePending.INSTANCE selects Declined.
 */
package app.chargepoint.usecase;

import app.common.state.Stage;
import io.reactivex.functions.Function;

public final class ActivationResultMapper<T, R> implements Function {
	public static final ActivationResultMapper INSTANCE;

	@Override
	public Object apply(Object value) {
		Stage result = (Stage) value;
		Charger.ChargeResult chargeResult;
		if(x1.m.b.i.a(result, Stage.StageDone.INSTANCE)) {
			chargeResult = (Charger.ChargeResult) Charger.ChargeResult.Charged.INSTANCE;
		} else {
			if(!x1.m.b.i.a(result, Stage.StagePending.INSTANCE)) {
				// Any other Stage throws here; inside a map, as in
				// ChargePointActivationUseCase.charge, that reaches subscribers as an error.
				throw new kotlin.NoWhenBranchMatchedException();
			}

			chargeResult = (Charger.ChargeResult) Charger.ChargeResult.Declined.INSTANCE;
		}

		return chargeResult;
	}

	static {
		ActivationResultMapper mapper = new ActivationResultMapper();
		INSTANCE = mapper;
	}
}
