/*
 * Converts the StatusBase returned for submitted feedback into a ChargePointResult for
 * SubmitChargePointFeedbackImpl.
 */
package app.account;

import app.charging.session.StatusBase;
import io.reactivex.functions.Function;
import x1.m.b.i;

/**
 * Maps the feedback status to the charge point result.
 */
public final class ChargePointResultMapper<T, R> implements Function {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ChargePointResultMapper INSTANCE = new ChargePointResultMapper<>();

    public ChargePointResultMapper() {
    }

    @Override
    public Object apply(Object o) {
        StatusBase statusBase = (StatusBase) o;
        ChargePointResolver.ChargePointResult chargePointResult;
        i.d(statusBase, "it");
        // Active maps to ChargePointFound and Inactive to ChargePointMissing; any other StatusBase
        // throws, which ends the mapped stream with an error.
        if (i.a(statusBase, StatusBase.Active.INSTANCE)) {
            chargePointResult = ChargePointResolver.ChargePointResult.ChargePointFound.INSTANCE;
        } else if (i.a(statusBase, StatusBase.Inactive.INSTANCE)) {
            chargePointResult = ChargePointResolver.ChargePointResult.ChargePointMissing.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return chargePointResult;
    }
}
