/*
 * Forwards each camera center to the toggle view's moveCamera, passing its position, zoom and
 * animation flag unchanged.
 */
package app.business.details;

import app.presentation.ToggleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargerUpdateHandler extends Lambda<Unit> implements Function1<MapViewModel.CameraCenter, Unit> {

    @Override
    public final Unit invoke(MapViewModel.CameraCenter obj) {
        MapViewModel.CameraCenter p1 = (MapViewModel.CameraCenter) obj;
        ToggleView drawCamera = this.connector;
        drawCamera.moveCamera(p1.latLng, p1.zoom, p1.animated);
        return Unit.INSTANCE;
    }
    public final ToggleView connector;

    public ChargerUpdateHandler(ToggleView toggleView) {
        super(1);
        this.connector = toggleView;
    }
}
