package app.chargepoint.usecase;

import app.common.state.Stage;

/**
 * This is stateless, so one shared INSTANCE is reused. A pending stage counts as Declined, and any
 * stage other than done or pending throws.
 */
public final class ActivationResultMapper<T, R> implements v1.c.h0.k {
	public static final ActivationResultMapper INSTANCE;

	@Override
	public Object apply(Object value) {
		Stage result = (Stage) value;
		Charger.ChargeResult chargeResult;
		if(x1.m.b.i.a(result, Stage.StageDone.instance)) {
			chargeResult = (Charger.ChargeResult) Charger.ChargeResult.Charged.instance;
		} else {
			if(!x1.m.b.i.a(result, Stage.StagePending.instance)) {
				throw new kotlin.NoWhenBranchMatchedException();
			}

			chargeResult = (Charger.ChargeResult) Charger.ChargeResult.Declined.instance;
		}

		return chargeResult;
	}

	static {
		ActivationResultMapper mapper = new ActivationResultMapper();
		INSTANCE = mapper;
	}
}
