/*
 * Stores each emitted place as the owning search view model's selected place, wrapped in
 * Optional.Some.
 */
package app.business.details;

import app.optional.Optional;
import com.brinobex.domain.search.model.Place;
import io.reactivex.functions.Consumer;

public final class PlaceConsumer<T> implements Consumer<Place> {
    public final /* synthetic */ SearchViewModel.SearchPlaceHandler handler;

    public PlaceConsumer(SearchViewModel.SearchPlaceHandler searchPlaceHandler) {
        this.handler = searchPlaceHandler;
    }

    @Override
    public void accept(Place place) {
        this.handler.owner.selectedPlace.setPlace(new Optional.Some<>(place));
    }
}
