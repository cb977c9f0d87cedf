package app.presentation;

import app.charging.model.ChargePointDetails;
import g.a.b.a.events.ContextProvider;
import app.map.bounds.MapState;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

/**
 * Map or list contract; click, navigate, report and vehicle-select events are separate UiEvent streams.
 */
public interface EventsView2 extends ActionBaseView, ContextProvider {
    Observable<UiEvent> clickEvents();

    Observable<UiEvent> navigateClicks();

    Observable<UiEvent> reportClicks();

    Observable<UiEvent> selectVehicleClicks();

    Observable<MapState> listUpdates();

    void setRefreshing(boolean refreshing);

    void setSelectedItem(ChargePointDetails chargePointDetails);
}
