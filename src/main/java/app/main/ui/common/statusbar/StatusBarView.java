/*
 * Contract for a view that applies padding, shows markers, route details or an empty state, moves
 * a camera, toggles loading and visibility, and exposes location, item and bounds events as Rx
 * observables.
 */
package app.main.ui.common.statusbar;

import com.google.android.gms.maps.model.LatLng;

import app.charging.session.Route;
import app.charging.model.BaseLocationMarker;
import app.map.bounds.BoundsChanged;

import io.reactivex.Observable;

public interface StatusBarView {
    void showPadding(Padding padding);

    void showMarker(BaseLocationMarker marker);

    void showDetails(Route route);

    void showSelected(BaseLocationMarker marker);

    void showEmpty();

    void moveCamera(LatLng coordinate, float zoom, boolean animate);

    Observable<LatLng> observeLocation();

    Observable<BaseLocationMarker> observeItems();

    Observable<BoundsChanged> observeActions();

    void setLoading(boolean loading);

    void setVisible(boolean visible);

    void showItem(BaseLocationMarker marker);
}
