package app.place.repository;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;

import java.util.List;

import v1.c.x;

/**
 * recent places store; setHistoryPlaces takes the complete list to keep, not a single entry
 */
public interface PlaceHistoryRepository {

   Observable<List<Place>> getHistoryPlaces();

   x<List<Place>> setHistoryPlaces(List<Place> places);
}
