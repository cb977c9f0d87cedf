package app.repository;

import app.common.state.Stage;
import app.chargepoint.usecase.Charger;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the authentication event after an activation to a Stage: a token present (Refunded) is
 * done, no token (Voided) leaves the activation pending.
 */
public final class ChargeStateMapper<T, R> implements Function {
    public static final ChargeStateMapper INSTANCE = new ChargeStateMapper<>();

    @Override
    public final Object apply(Object obj) {
        Charger.ChargeEvent chargeEvent = (Charger.ChargeEvent) obj;
        if (Intrinsics.areEqual(chargeEvent, Charger.ChargeEvent.Voided.INSTANCE)) {
            return Stage.StagePending.INSTANCE;
        }
        if (Intrinsics.areEqual(chargeEvent, Charger.ChargeEvent.Refunded.INSTANCE)) {
            return Stage.StageDone.INSTANCE;
        }
        // Any event other than Voided or Refunded throws.
        throw new NoWhenBranchMatchedException();
    }
}
