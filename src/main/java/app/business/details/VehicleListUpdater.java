/*
 * Redraws map markers when new ones load. It takes the loaded list, keeps the currently selected
 * marker instance in it, and calls showSelected for each marker of the previous list. It then
 * stores the new list in the shared changedList and calls showMarker for each new marker. Every
 * state, loaded or not, turns the view's loading off.
 */
package app.business.details;

import app.charging.model.BaseLocationMarker;
import app.charging.model.LocationMarker;
import app.presentation.ToggleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VehicleListUpdater extends Lambda<Unit> implements Function1<MapViewModel.MarkersState, Unit> {
    /**
     * Shared with the caller, it carries the previously drawn list from one call to the next. It
     * must hold a List before the first MarkersLoaded, because a null here throws
     * NullPointerException in the loop below.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef changedList;
    public final MapViewModel viewModel;
    public final ToggleView vehicleView;

    public VehicleListUpdater(MapViewModel mapViewModel, kotlin.jvm.internal.Ref.ObjectRef changedList, ToggleView toggleView) {
        super(1);
        this.viewModel = mapViewModel;
        this.changedList = changedList;
        this.vehicleView = toggleView;
    }

    @Override
    public Unit invoke(MapViewModel.MarkersState obj) {
        MapViewModel.MarkersState markersState = (MapViewModel.MarkersState) obj;
        int i;
        if (markersState instanceof MapViewModel.MarkersState.MarkersLoaded) {
            // The result is cast to ArrayList further down, so the cast throws ClassCastException
            // unless this call returns one.
            List markers = x1.i.l.A(((MapViewModel.MarkersState.MarkersLoaded) markersState).markers);
            MapViewModel.SelectionState selectionState = this.viewModel.selection;
            if (selectionState instanceof MapViewModel.SelectionState.Selected) {
                LocationMarker location = ((MapViewModel.SelectionState.Selected) selectionState).location;
                ArrayList arrayList = (ArrayList) markers;
                Iterator it = arrayList.iterator();
                i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    BaseLocationMarker baseLocationMarker = (BaseLocationMarker) it.next();
                    boolean z = false;
                    // Markers are matched by locationUid, not identity. With the selected marker
                    // at uid 7 and a new list [uid 3, uid 7], the search stops at index 1 and that
                    // slot gets the selected instance. With [uid 3] it returns -1, and the
                    // selected marker is appended, giving two items.
                    if ((baseLocationMarker instanceof LocationMarker) && ((LocationMarker) baseLocationMarker).locationUid == location.locationUid) {
                        z = true;
                    }
                    if (z) {
                        break;
                    }
                    i++;
                }
                // keep the selected marker in the list, replacing its fresh copy if present
                if (i == -1) {
                    arrayList.add(location);
                } else {
                    arrayList.set(i, location);
                }
            }
            for (BaseLocationMarker marker : (List<BaseLocationMarker>) this.changedList.element) {
                this.vehicleView.showSelected(marker);
            }
            this.changedList.element = markers;
            for (BaseLocationMarker marker : (ArrayList<BaseLocationMarker>) markers) {
                this.vehicleView.showMarker(marker);
            }
        }
        this.vehicleView.setLoading(false);
        return Unit.INSTANCE;
    }
}
