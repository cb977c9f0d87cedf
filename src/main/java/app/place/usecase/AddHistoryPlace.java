/*
 * Use case contract for recording a place in the recent-places history, answered by a single
 * Place.
 */
package app.place.usecase;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Single;

public interface AddHistoryPlace {

   Single<Place> addHistoryPlace(Place place);
}
