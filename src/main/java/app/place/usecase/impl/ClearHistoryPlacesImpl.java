/*
 * Empties the place history by writing an empty list through the repository and mapping the
 * written list to Unit, with the guard from createGuard, labeled with this class name, attached to
 * each subscription.
 */
package app.place.usecase.impl;

import app.guard.SubscriptionGuard;

import app.place.repository.PlaceHistoryRepository;

import app.place.usecase.ClearHistoryPlaces;

import kotlin.Unit;

import io.reactivex.Single;

import kotlin.collections.EmptyList;
import x1.m.b.i;

public final class ClearHistoryPlacesImpl implements ClearHistoryPlaces {


   public final PlaceHistoryRepository repository;
   public final SubscriptionGuard threadChecker;

   @Override
   public Single<Unit> invoke() {
      // Because doOnSubscribe follows setHistoryPlaces, the guard runs as part of every
      // subscription to the returned Single rather than when invoke is called.
      Single result = this.repository.setHistoryPlaces(EmptyList.INSTANCE).doOnSubscribe(this.threadChecker.createGuard("ClearHistoryPlacesImpl")).map(ToUnit.INSTANCE);
      i.c(result, "repository.setHistoryPla\u2026            .map { Unit }");
      return result;
   }

   public ClearHistoryPlacesImpl(PlaceHistoryRepository repository, SubscriptionGuard threadChecker) {

      super();
      i.d(repository, "repository");
      i.d(threadChecker, "checkThread");
      this.repository = repository;
      this.threadChecker = threadChecker;
   }
}
