package app.repository;

import app.charging.repository.ChargedVehicle;
import app.charging.repository.SyncState;

final public class FailedStateMapper<T, R> implements v1.c.h0.k {
    public final ChargedVehicle state;

    public FailedStateMapper(ChargedVehicle chargedVehicle) {
        this.state = chargedVehicle;
    }

    /**
     * Any error maps to a copy of the held vehicle with sync state WAITING, not to an error.
     */
    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Throwable) obj, "it");
        return ChargedVehicle.copy$default(this.state, null, null, SyncState.WAITING, 0L, 11);
    }
}
