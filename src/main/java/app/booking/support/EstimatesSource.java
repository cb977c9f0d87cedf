package app.booking.support;

import app.map.bounds.MapState;
import app.charging.model.ConnectorsGroup;
import app.core.charging.location.LocationDetails;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Builds the connector groups for one location, each with its own estimate stream driven by the
 * given map states.
 */
public interface EstimatesSource {
    Single<List<ConnectorsGroup>> getEstimates(LocationDetails location,
                                               Observable<MapState> inputRange);
}
