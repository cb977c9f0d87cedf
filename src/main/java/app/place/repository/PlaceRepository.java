/*
 * Data contract for places: getPlace streams the place for an id, and autocomplete answers a query
 * plus two coordinates with one RequestResult.
 */
package app.place.repository;

import app.charging.session.Coordinate;

import app.network.result.RequestResult;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;

import io.reactivex.Single;

public interface PlaceRepository {

   Observable<Place> getPlace(String id);

   Single<RequestResult> autocomplete(String query, Coordinate location, Coordinate origin);
}
