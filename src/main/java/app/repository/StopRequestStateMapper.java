/*
 * Turns each StopTransactionState observed during a stop request into a Maybe. A state at ordinal
 * 2 maps the held stateStream Single through OptionalAckMapper, and ordinal 3 maps it through
 * OptionalEmptyMapper, then emits the result. Every other state yields an empty Maybe. Each state
 * is logged first with the session id when debugEnabled is set.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.ChargingControlService.StopTransactionState;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

import x1.m.b.i;

public final class StopRequestStateMapper<T, R> implements Function {
    public final ActiveSessionRepositoryImpl sessionRepository;
    public final String sessionId;
    public final io.reactivex.Single stateStream;

    @Override
    public Object apply(Object o) {
        StopTransactionState it = (StopTransactionState) o;
        i.d(it, "it");
        ActiveSessionRepositoryImpl repository = this.sessionRepository;
        if (repository.debugEnabled) {
            repository.logger.debug("ActiveSessionRepositoryImpl", "sendStopRequest (" + this.sessionId + "): observe state: " + it);
        }
        // Branching is by ordinal, so reordering the constants of StopTransactionState changes
        // which states reach stateStream.
        int ordinal = it.ordinal();
        if (ordinal != 2 && ordinal != 3) {
            // any other state completes without a value
            return MaybeEmpty.INSTANCE;
        } else {
            io.reactivex.Single mapped;
            if (ordinal != 2) {
                mapped = this.stateStream.map(OptionalEmptyMapper.INSTANCE);
            } else {
                mapped = this.stateStream.map(OptionalAckMapper.INSTANCE);
            }
            return mapped.toMaybe();
        }
    }

    public StopRequestStateMapper(ActiveSessionRepositoryImpl sessionRepository, String sessionId, io.reactivex.Single stateStream) {
        this.sessionRepository = sessionRepository;
        this.sessionId = sessionId;
        this.stateStream = stateStream;
    }
}
