/*
 * Declares the single operation of producing a Single list of connector groups for a detailed
 * charge point and a map-state stream.
 */
package app.booking.support;

import app.map.bounds.MapState;
import app.charging.model.ConnectorsGroup;
import app.charging.session.ChargePointState;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface EstimatesSource {
    Single<List<ConnectorsGroup>> getEstimates(ChargePointState.Detailed location,
                                               Observable<MapState> inputRange);
}
