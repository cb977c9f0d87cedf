/*
 * Turns each observed start-transaction state into a Maybe. Selected states reuse the stored
 * upstream Single, mapped into a started or reserved result; every other state returns an empty
 * Maybe, which completes without emitting anything downstream.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.ChargingControlService.StartTransactionState;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

public final class ActiveSessionStateMapper<T, R> implements Function {
    public final ActiveSessionRepositoryImpl owner;
    public final String sessionId;
    public final io.reactivex.Single upstream;

    public ActiveSessionStateMapper(ActiveSessionRepositoryImpl owner, String sessionId, io.reactivex.Single upstream) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.upstream = upstream;
    }

    @Override
    public Object apply(Object o) {
        StartTransactionState it = (StartTransactionState) o;
        if (this.owner.debugEnabled) {
            this.owner.logger.formatDebug("ActiveSessionRepositoryImpl", "sendStartRequest (" + this.sessionId + "): observe state: " + it);
        }

        // Ordinal 3 goes through StartedStateMapper, and ordinals 4 and 5 share
        // ReservedStateMapper. Any other ordinal yields MaybeEmpty. Because the choice depends on
        // position, reordering the enum constants would change which state takes each branch.
        switch (it.ordinal()) {
            case 3:
                return this.upstream.map(StartedStateMapper.INSTANCE).toMaybe();
            case 4:
            case 5:
                return this.upstream.map(ReservedStateMapper.INSTANCE).toMaybe();
            default:
                return MaybeEmpty.INSTANCE;
        }
    }
}
