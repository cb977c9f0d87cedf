package app.main.ui.common.statusbar;

import com.google.android.gms.maps.model.LatLng;

import app.main.data.model.MarkerData;
import app.charging.model.BaseLocationMarker;
import app.map.bounds.BoundsChanged;

import io.reactivex.Observable;

/**
 * A view contract for markers, padding, zoom and loading state. Selection, location and bound
 * changes are exposed as observables.
 */
public interface StatusBarView {
    void showPadding(Padding padding);

    void addMarker(BaseLocationMarker marker);

    void showIcons(MarkerData icons);

    void removeMarker(BaseLocationMarker marker);

    void clearSelection();

    void zoomTo(LatLng coordinate, float zoom, boolean animate);

    /**
     * Emits coordinates. The view decides when they fire.
     */
    Observable<LatLng> observeLocation();

    Observable<BaseLocationMarker> observeItems();

    Observable<BoundsChanged> observeActions();

    void setLoading(boolean loading);

    void setVisible(boolean visible);

    void showSelectedIcon(BaseLocationMarker marker);
}
