/*
 * Use case contract that streams the Place for a given id as an Observable.
 */
package app.place.usecase;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;

public interface GetPlace {

   Observable<Place> observePlace(String id);
}
