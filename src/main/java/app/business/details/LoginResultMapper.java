/*
 * Maps each location marker to a Selected selection state holding that marker, so a stream of
 * markers becomes a stream of selections; it never yields any other state.
 */
package app.business.details;

import app.charging.model.LocationMarker;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultMapper<T, R> implements Function<LocationMarker, MapViewModel.SelectionState> {
    public static final LoginResultMapper INSTANCE = new LoginResultMapper<>();

    @Override
    public MapViewModel.SelectionState apply(LocationMarker locationMarker) {
        Intrinsics.checkParameterIsNotNull(locationMarker, "it");
        return new MapViewModel.SelectionState.Selected(locationMarker);
    }
}
