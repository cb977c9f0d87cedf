/*
 * Consumes map selection states for a MapViewModel held in owner. Kind 0 pushes the selected
 * location's uid, wrapped in an AvaId, into selectedLocation, or None when the state is not
 * Selected. Kind 1 stores the state itself in the view model's selection field.
 */
package unnamed;

import app.time.duration.AvaId;
import app.business.details.MapViewModel;
import app.charging.model.LocationIdSource;
import app.optional.Optional;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer<T> implements Consumer {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            MapViewModel.SelectionState selectionState = (MapViewModel.SelectionState) o;
            MapViewModel mapViewModel = (MapViewModel) owner;
            // A null state fails this check before it can be stored.
            Intrinsics.checkExpressionValueIsNotNull(selectionState, "it");
            mapViewModel.selection = selectionState;
            return;
        }
        MapViewModel.SelectionState selectionState = (MapViewModel.SelectionState) o;
        // Any state other than Selected, null included, clears the location to None.
        if (selectionState instanceof MapViewModel.SelectionState.Selected) {
            LocationIdSource location = ((MapViewModel) owner).selectedLocation;
            // The location's uid is its id.
            long timeMillis = ((MapViewModel.SelectionState.Selected) selectionState).location.locationUid;
            // The uid is wrapped unchanged in an AvaId and then in Optional.Some.
            AvaId locationId = new AvaId(timeMillis);
            location.setLocation(new Optional.Some<>(locationId));
        } else {
            ((MapViewModel) owner).selectedLocation.setLocation(Optional.None.INSTANCE);
        }
    }

    public ResultConsumer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
