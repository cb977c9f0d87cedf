/*
 * Contract for the selected Place: two read streams of Optional Place and one setter that replaces
 * the value.
 */
package app.charging.model;

import app.optional.Optional;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;

public interface PlaceSource {
    public Observable<Optional<Place>> getValue();

    public Observable<Optional<Place>> observePlace();

    public void setPlace(Optional<Place> value);
}
