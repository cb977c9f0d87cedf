/*
 * Maps one backend marker to a LocatedItem chosen by marker type: a single location becomes Timed,
 * a multi-location marker Indexed, anything else Plain. Coordinates are mapped for every marker;
 * the EVSE status parser is used only for single locations.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity;
import com.brinobex.data.backend.model.ava2.MarkerBackendEntity;

import app.charging.session.Coordinate;
import app.charging.session.LocatedItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerMapper implements Function1<MarkerBackendEntity, LocatedItem> {
    public final EvseStatusParser evseStatusMapper;
    public final Function1<CoordinatesBackendEntity, Coordinate> coordinatesMapper;

    public MarkerMapper(Function1<CoordinatesBackendEntity, Coordinate> coordinatesFromBackend, EvseStatusParser evseStatusFromBackend) {
        Intrinsics.checkNotNullParameter(coordinatesFromBackend, "coordinatesFromBackend");
        Intrinsics.checkNotNullParameter(evseStatusFromBackend, "evseStatusFromBackend");
        coordinatesMapper = coordinatesFromBackend;
        evseStatusMapper = evseStatusFromBackend;
    }

    @Override
    public LocatedItem invoke(MarkerBackendEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        LocatedItem invoke;
        Coordinate coordinates = coordinatesMapper.invoke(p1.coordinates);
        String markerType = p1.markerType;
        if (markerType != null) {
            // The hash test only narrows the choice; equals then decides, so another string with
            // the same hash still falls through to Plain.
            int hashCode = markerType.hashCode();
            if (hashCode != 144162798) {
                if (hashCode == 1210354749 && markerType.equals("SingleLocation")) {
                    // Besides the uid and the parsed status, the two middle arguments come from
                    // one helper applied to the authorization methods with two different method
                    // names.
                    invoke = new LocatedItem.Timed(coordinates, p1.locationUid, v1.c.l0.a.j(p1.authorizationMethods, "RFIDToken"), v1.c.l0.a.j(p1.authorizationMethods, "NewMotionApp"), evseStatusMapper.invoke(p1.status));

                    return invoke;
                }
            } else if (markerType.equals("MultiLocation")) {
                // A multi-location marker keeps only its coordinates and EVSE count.
                invoke = new LocatedItem.Indexed(coordinates, p1.evseCount);
                return invoke;
            }
        }
        // A null or unknown marker type yields an item holding coordinates only.
        invoke = new LocatedItem.Plain(coordinates);
        return invoke;
    }
}
