/*
 * Exposes the repository's place stream for an id unchanged, except that the guard from
 * createGuard, labeled with this class name, is attached to run on subscription.
 */
package app.place.usecase.impl;

import app.guard.SubscriptionGuard;

import app.place.repository.PlaceRepository;

import app.place.usecase.GetPlace;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;

import x1.m.b.i;

public final class GetPlaceImpl implements GetPlace {


   public final PlaceRepository repository;
   public final SubscriptionGuard threadChecker;

   @Override
   public Observable<Place> observePlace(String id) {
      i.d(id, "id");
      // Each subscriber gets its own subscription to the repository Observable, so the guard runs
      // once per subscriber.
      Observable result = this.repository.getPlace(id).doOnSubscribe(this.threadChecker.createGuard("GetPlaceImpl"));
      i.c(result, "repository.getPlace(id)\n\u2026ckThread(\"GetPlaceImpl\"))");
      return result;
   }

   public GetPlaceImpl(PlaceRepository repository, SubscriptionGuard threadChecker) {

      super();
      i.d(repository, "repository");
      i.d(threadChecker, "checkThread");
      this.repository = repository;
      this.threadChecker = threadChecker;
   }
}
