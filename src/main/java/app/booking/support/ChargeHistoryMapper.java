/*
 * Function type that takes a detailed charge-point state and a stream of map states and yields a
 * Single list of connector groups.
 */
package app.booking.support;

import app.charging.session.ChargePointState;
import app.charging.model.ConnectorsGroup;
import app.map.bounds.MapState;

import io.reactivex.Observable;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ChargeHistoryMapper extends Function2<ChargePointState.Detailed, Observable<MapState>, io.reactivex.Single<List<? extends ConnectorsGroup>>> {
}
