/*
 * View contract that takes session data in: an axis from a session record, a chart from session
 * state, a legend from charger state and a series from station info. It emits clicks, plus value
 * and range changes as AvaId streams.
 */
package app.presentation;

import app.charging.model.SessionState;
import app.charging.session.ChargerState;
import app.presentation.events.Action;
import app.time.duration.AvaId;
import io.reactivex.Observable;

public interface ChartView extends BaseView, Action {
    Observable<Object> clicks();

    void showAxis(SessionState.Session.SessionRecord sessionRecord);

    void showChart(SessionState sessionState);

    void showLegend(ChargerState chargerState);

    void showSeries(SessionState.Session.StationInfo stationInfo);

    Observable<AvaId> valueChanges();

    Observable<AvaId> rangeChanges();
}
