/*
 * Turns a charging-state result into a Maybe of a card verification result. Available gives an
 * empty Maybe, Idle gives Verified, and any UnknownValueResult gives Unverified.
 */
package app.repository;

import app.chargepoint.usecase.CardVerifier;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectorTypeMapper<T, R> implements Function {
    public static final ConnectorTypeMapper INSTANCE = new ConnectorTypeMapper<>();

    @Override
    public final Object apply(Object obj) {
        ActiveSessionRepositoryImpl.ChargingStateResult chargingStateResult = (ActiveSessionRepositoryImpl.ChargingStateResult) obj;
        Maybe result;
        if (Intrinsics.areEqual(chargingStateResult, ActiveSessionRepositoryImpl.ChargingStateResult.StateResult.Available.INSTANCE)) {
            // The empty Maybe completes without an item, so an Available state yields no
            // verification result.
            result = MaybeEmpty.INSTANCE;
        } else if (Intrinsics.areEqual(chargingStateResult, ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.Idle.INSTANCE)) {
            result = new MaybeJust<>(CardVerifier.VerifyResult.Verified.INSTANCE);
        } else if (chargingStateResult instanceof ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.UnknownValueResult) {
            result = new MaybeJust<>(CardVerifier.VerifyResult.Unverified.INSTANCE);
        } else {
            // Any other result type ends the stream with this exception as its error.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
