/*
 * Maps each place to whatever the owner's addHistoryPlace returns for it, so passing a place
 * through this step calls addHistoryPlace on it; a null place fails the parameter check.
 */
package app.business.details;

import com.brinobex.domain.search.model.Place;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceAddressMapper<T, R> implements Function<Place, Object> {
    public final /* synthetic */ SearchViewModel.SearchPlaceHandler handler;

    public PlaceAddressMapper(SearchViewModel.SearchPlaceHandler searchPlaceHandler) {
        this.handler = searchPlaceHandler;
    }

    @Override
    public Object apply(Place place) {
        Place place2 = place;
        Intrinsics.checkParameterIsNotNull(place2, "place");
        return this.handler.owner.addHistoryPlace.addHistoryPlace(place2);
    }
}
