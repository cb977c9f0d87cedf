/*
 * Converts each SyncState from a file sync into a FileReader.ReadResult, and serves as the map()
 * step in ChargePointUpdateUseCase.
 */
package app.chargepoint.usecase;

import app.common.state.SyncState;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

/**
 * Maps {@link SyncState} values to {@link FileReader.ReadResult}.
 */
public final class UpdateResultMapper<T, R> implements Function {
    /**
     * The mapper holds no state, so one shared instance is used by every stream.
     */
    public static final UpdateResultMapper INSTANCE = new UpdateResultMapper();


    @Override
    public final Object apply(Object obj) {
        SyncState syncState = (SyncState) obj;
        FileReader.ReadResult result;
        x1.m.b.i.d(syncState, "it");
        if (x1.m.b.i.a(syncState, SyncState.SyncStateNotSynced.INSTANCE)) {
            result = FileReader.ReadResult.Done.INSTANCE;
        } else if (x1.m.b.i.a(syncState, SyncState.SyncStateSynced.INSTANCE)) {
            result = FileReader.ReadResult.Failure.Unreadable.INSTANCE;
        } else if (syncState instanceof SyncState.SyncStateSyncing) {
            result = FileReader.ReadResult.Missing.INSTANCE;
        } else {
            // Any other state throws, and inside map() that surfaces as a stream error.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
