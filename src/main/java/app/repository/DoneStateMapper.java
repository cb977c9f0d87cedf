package app.repository;

import app.charging.repository.ChargedVehicle;
import app.charging.repository.SyncState;

public final class DoneStateMapper<T, R> implements v1.c.h0.k {
    public final ChargedVehicle state;

    public DoneStateMapper(ChargedVehicle chargedVehicle) {
        this.state = chargedVehicle;
    }

    /**
     * Whatever string arrives, the result is a copy of the held vehicle with sync state DONE.
     */
    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((String) obj, "it");
        return ChargedVehicle.copy$default(this.state,  null,  null,  SyncState.DONE,  0L,  11);
    }
}
