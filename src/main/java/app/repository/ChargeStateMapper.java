package app.repository;

import app.common.state.Stage;
import app.chargepoint.usecase.Charger;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a charge event to a Stage; both known events give the same state.
 */
public final class ChargeStateMapper<T, R> implements Function {
    public static final ChargeStateMapper INSTANCE = new ChargeStateMapper<>();

    @Override
    public final Object apply(Object obj) {
        Charger.ChargeEvent chargeEvent = (Charger.ChargeEvent) obj;
        if (Intrinsics.areEqual(chargeEvent, Charger.ChargeEvent.Voided.instance)) {
            return Stage.StageStateInner.instance;
        }
        if (Intrinsics.areEqual(chargeEvent, Charger.ChargeEvent.Refunded.instance)) {
            return Stage.StageStateInner.instance;
        }
        // Any event other than Voided or Refunded throws.
        throw new NoWhenBranchMatchedException();
    }
}
