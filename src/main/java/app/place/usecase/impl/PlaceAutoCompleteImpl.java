/*
 * Adapts PlaceRepository to the PlaceAutoCompleteSource contract by passing the query through and
 * returning the repository's Single with no further operators.
 */
package app.place.usecase.impl;

import app.charging.session.Coordinate;

import app.network.result.PlaceAutoCompleteSource;
import app.network.result.RequestResult;

import app.place.repository.PlaceRepository;

import io.reactivex.Single;

import x1.m.b.i;

public final class PlaceAutoCompleteImpl implements PlaceAutoCompleteSource {


   public final PlaceRepository repository;

   @Override
   public Single<RequestResult> autocomplete(String query, Coordinate location) {
      i.d(query, "query");
      // Results and errors from the repository reach the caller unchanged.
      return this.repository.autocomplete(query, null, null);
   }

   public PlaceAutoCompleteImpl(PlaceRepository repository) {

      super();
      i.d(repository, "repository");
      this.repository = repository;
   }
}
