/*
 * Keeps a single marker for the currently chosen place on the map view. The marker lives in a
 * shared Ref, so each call sees the marker left by the previous one and can hand it back to
 * showSelected before replacing it.
 */
package app.business.details;

import com.google.android.gms.maps.model.LatLng;
import com.brinobex.domain.search.model.Place;

import app.charging.model.PlainLocationMarker;
import app.presentation.ToggleView;
import app.optional.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PlaceSelectionHandler extends Lambda<Unit> implements Function1<Optional<? extends Place>, Unit> {
    public final MapViewModel mapState;

    public final ToggleView mapPresenter;
    public final Ref.ObjectRef currentMarker;

    public PlaceSelectionHandler(MapViewModel mapViewModel, Ref.ObjectRef objectRef, ToggleView toggleView) {
        super(1);
        this.mapState = mapViewModel;
        this.currentMarker = objectRef;
        this.mapPresenter = toggleView;
    }

    @Override
    public final Unit invoke(Optional<? extends Place> obj) {
        LatLng latLng;
        Optional it = (Optional) obj;
        // For Some, the previous marker, if there is one, goes to showSelected. A new
        // PlainLocationMarker is then built from the place coordinates, converted through the view
        // model's toLatLng, and shown.
        if (it instanceof Optional.Some) {
            PlainLocationMarker marker = (PlainLocationMarker) this.currentMarker.element;
            if (marker != null) {
                this.mapPresenter.showSelected(marker);
            }
            MapViewModel mapViewModel = this.mapState;
            latLng = (LatLng) mapViewModel.toLatLng.invoke(((Place) ((Optional.Some) it).value).coordinates);
            Ref.ObjectRef markerRef = this.currentMarker;
            PlainLocationMarker plainLocationMarker = new PlainLocationMarker(latLng);
            // The Ref is updated before showMarker, so the next call treats this marker as the
            // previous one.
            markerRef.element = plainLocationMarker;
            this.mapPresenter.showMarker(plainLocationMarker);
        } else if (it instanceof Optional.None && this.currentMarker.element != null) {
            this.mapPresenter.showSelected((PlainLocationMarker) this.currentMarker.element);
        }
        return Unit.INSTANCE;
    }
}
