/*
 * Builds a new AddHistoryPlaceImpl on every get call, pulling the repository, size limit and guard
 * from the three sources passed to its constructor.
 */
package app.place.usecase.impl;

import app.guard.SubscriptionGuard;

import app.place.repository.PlaceHistoryRepository;

import w1.a.a;

public final class AddHistoryPlaceImplFactory implements a {


   public final a<PlaceHistoryRepository> repositoryProvider;
   public final a<Integer> maxHistorySizeProvider;
   public final a<SubscriptionGuard> threadCheckerProvider;

   @Override
   public Object get() {
      // The size limit is unboxed with intValue, so its source must yield a non-null Integer.
      return new AddHistoryPlaceImpl(this.repositoryProvider.get(), this.maxHistorySizeProvider.get().intValue(), this.threadCheckerProvider.get());
   }

   public AddHistoryPlaceImplFactory(a<PlaceHistoryRepository> repositoryProvider, a<Integer> maxHistorySizeProvider, a<SubscriptionGuard> threadCheckerProvider) {
      super();
      this.repositoryProvider = repositoryProvider;
      this.maxHistorySizeProvider = maxHistorySizeProvider;
      this.threadCheckerProvider = threadCheckerProvider;
   }
}
