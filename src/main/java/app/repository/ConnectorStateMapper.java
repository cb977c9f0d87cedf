/*
 * Turns a charging-state result into a Maybe of a report result. Available gives an empty Maybe,
 * Idle gives Unsent, and any UnknownValueResult gives Sent.
 */
package app.repository;

import app.chargepoint.usecase.Reporter;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectorStateMapper<T, R> implements Function {
    public static final ConnectorStateMapper INSTANCE = new ConnectorStateMapper<>();

    @Override
    public final Object apply(Object obj) {
        ActiveSessionRepositoryImpl.ChargingStateResult chargingStateResult = (ActiveSessionRepositoryImpl.ChargingStateResult) obj;
        Maybe result;
        if (Intrinsics.areEqual(chargingStateResult, ActiveSessionRepositoryImpl.ChargingStateResult.StateResult.Available.INSTANCE)) {
            // An empty Maybe completes with no item, so nothing reaches downstream for an
            // Available state.
            result = MaybeEmpty.INSTANCE;
        } else if (Intrinsics.areEqual(chargingStateResult, ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.Idle.INSTANCE)) {
            result = new MaybeJust<>(Reporter.ReportResult.Unsent.INSTANCE);
        } else if (chargingStateResult instanceof ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.UnknownValueResult) {
            result = new MaybeJust<>(Reporter.ReportResult.Sent.INSTANCE);
        } else {
            // Inside an RxJava operator, this exception reaches the stream as its error signal and
            // ends it.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
