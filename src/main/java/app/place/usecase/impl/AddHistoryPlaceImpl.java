/*
 * Records a place at the front of the stored history. It reads the current list once, trims and
 * reorders it in memory, writes the whole list back, then emits the place itself. Read, write and
 * final map form one Single chain, so the write is only requested after the first list has been
 * transformed.
 */
package app.place.usecase.impl;

import app.guard.SubscriptionGuard;

import app.place.repository.PlaceHistoryRepository;

import app.place.usecase.AddHistoryPlace;

import com.brinobex.domain.search.model.Place;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import x1.i.l;
import x1.m.b.i;

public final class AddHistoryPlaceImpl implements AddHistoryPlace {


   public final PlaceHistoryRepository repository;
   /**
    * Upper bound on the list length after insertion, counting the new place; it must be at least
    * 1.
    */
   public final int maxHistorySize;
   public final SubscriptionGuard threadChecker;

   @Override
   public Single<Place> addHistoryPlace(final Place place) {
      i.d(place, "place");
      // firstOrError takes only the first emitted list, so later history updates do not trigger
      // another write; a history stream that completes empty ends in an error instead.
      Single result = this.repository.getHistoryPlaces().doOnSubscribe(this.threadChecker.createGuard("AddHistoryPlaceImpl")).firstOrError().map(new Function() {
         @Override
         public Object apply(Object o) {
            List history = (List)o;
            i.d(history, "it");
            List mutableHistory = l.A(history);
            ArrayList trimmed;

            // drop the oldest entries until the new place fits within the limit
            while(true) {
               int maxOthers = AddHistoryPlaceImpl.this.maxHistorySize - 1;
               trimmed = (ArrayList)mutableHistory;
               if (maxOthers >= trimmed.size()) {
                  break;
               }

               trimmed.remove(trimmed.size() - 1);
            }

            // Removing an existing copy before inserting at index 0 keeps entries unique and moves
            // a repeat to the front; with a limit of 3 and history [A, B, C, D], adding X trims to
            // [A, B] and gives [X, A, B], while adding B gives [B, A].
            trimmed.remove(place);
            trimmed.add(0, place);
            return l.y(mutableHistory);
         }
      }).flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            List history = (List)o;
            i.d(history, "it");
            return AddHistoryPlaceImpl.this.repository.setHistoryPlaces(history);
         }
      }).map(new ReturnPlace<>(place));
      i.c(result, "repository.getHistoryPla\u2026           .map { place }");
      return result;
   }

   public AddHistoryPlaceImpl(PlaceHistoryRepository repository, int maxHistorySize, SubscriptionGuard threadChecker) {

      super();
      i.d(repository, "repository");
      i.d(threadChecker, "checkThread");
      this.repository = repository;
      this.maxHistorySize = maxHistorySize;
      this.threadChecker = threadChecker;
   }
}
