/*
 * Declares storage of charge-point state by long id, streamed on read and saved in detailed form.
 */
package app.charging.repository;

import app.charging.session.ChargePointState;

import io.reactivex.Observable;

public interface LocationStore {
    Observable<ChargePointState> getLocation(long id, int i);

    void saveLocation(long id, ChargePointState.Detailed detailed);
}
