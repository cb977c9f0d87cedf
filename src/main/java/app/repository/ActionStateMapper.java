/*
 * Turns a charge-token sync RequestResult into a Maybe of ChargeTokenSyncResult for use in RxJava
 * streams. Each known result is compared by equals against its singleton. ResultFailure,
 * ResultSuccess and WriteResultGroup.Success yield an empty Maybe, so nothing is emitted. The four
 * write failures each yield ChargeTokenSyncFailed. The mapper holds no state, so the shared
 * INSTANCE can serve every stream.
 */
package app.repository;

import app.repository.ChargeTokenSync.ChargeTokenSyncState;
import app.repository.ChargeTokenSync.RequestResult;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ActionStateMapper<T, R> implements Function<RequestResult, Maybe<? extends ChargeTokenSyncState.ChargeTokenSyncResult>> {
    public static final ActionStateMapper INSTANCE = new ActionStateMapper();

    public ActionStateMapper() {
    }

    @Override
    public final Maybe<? extends ChargeTokenSyncState.ChargeTokenSyncResult> apply(RequestResult it) {
        Maybe result;
        Intrinsics.checkParameterIsNotNull(it, "it");
        // ResultFailure also completes empty, so a failure reported in ResultGroup emits nothing,
        // unlike the WriteResultGroup failures below.
        if (Intrinsics.areEqual(it, RequestResult.ResultGroup.ResultFailure.INSTANCE)) {
            result = MaybeEmpty.INSTANCE;
        } else if (Intrinsics.areEqual(it, RequestResult.ResultGroup.ResultSuccess.INSTANCE)) {
            result = MaybeEmpty.INSTANCE;
        } else if (Intrinsics.areEqual(it, RequestResult.WriteResultGroup.Success.INSTANCE)) {
            result = MaybeEmpty.INSTANCE;
        } else if (Intrinsics.areEqual(it, RequestResult.WriteResultGroup.Failed.Rejected.INSTANCE)) {
            // Rejected, Conflict, Expired and Offline are not told apart: each emits the same
            // ChargeTokenSyncFailed singleton, so downstream code cannot see which one occurred.
            ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed chargeTokenSyncFailed = ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE;
            result = new MaybeJust<>(chargeTokenSyncFailed);
        } else if (Intrinsics.areEqual(it, RequestResult.WriteResultGroup.Failed.Conflict.INSTANCE)) {
            ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed chargeTokenSyncFailed2 = ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE;
            result = new MaybeJust<>(chargeTokenSyncFailed2);
        } else if (Intrinsics.areEqual(it, RequestResult.WriteResultGroup.Failed.Expired.INSTANCE)) {
            ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed chargeTokenSyncFailed3 = ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE;
            result = new MaybeJust<>(chargeTokenSyncFailed3);
        } else if (Intrinsics.areEqual(it, RequestResult.WriteResultGroup.Failed.Offline.INSTANCE)) {
            ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed chargeTokenSyncFailed4 = ChargeTokenSyncState.ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE;
            result = new MaybeJust<>(chargeTokenSyncFailed4);
        } else {
            // Any other RequestResult throws. When apply runs inside an RxJava operator, this
            // reaches subscribers as an error.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
