/*
 * Declares a reactive store of search places: place lists can be saved, cleared and observed, and
 * autocomplete results can be saved as filters.
 */
package app.charging.repository;

import app.network.result.PlaceAutoComplete;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface PlaceSearchStore {
    Completable clearPlaces();

    Completable saveFilters(List<PlaceAutoComplete> list);

    Observable<List<Place>> observePlaces();

    Completable savePlaces(List<Place> list);
}
