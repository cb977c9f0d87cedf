/*
 * Pairs each emitted list with the user location fixed at construction, giving a
 * LocationState.Present. The list itself passes through unchanged.
 */
package app.business.details;

import app.charging.flow.LocationState;
import app.charging.session.Coordinate;

import io.reactivex.functions.Function;

import java.util.List;

public final class ChargeListMapper<T, R> implements Function {
    public final Coordinate userLocation;

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        Coordinate userLocation = this.userLocation;
        return new LocationState.Present(userLocation, list);
    }

    /**
     * The location stays the same for every list this mapper sees.
     */
    public ChargeListMapper(Coordinate userLocation) {
        this.userLocation = userLocation;
    }
}
