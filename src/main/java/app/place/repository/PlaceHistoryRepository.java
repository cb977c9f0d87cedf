/*
 * Storage contract for the recent-places list: an observable stream of the stored list, and a
 * write that takes a whole list and answers with a list.
 */
package app.place.repository;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.Single;

public interface PlaceHistoryRepository {

   Observable<List<Place>> getHistoryPlaces();

   Single<List<Place>> setHistoryPlaces(List<Place> places);
}
