/*
 * Creates a new ClearHistoryPlacesImpl on each get call from the repository and guard sources
 * stored at construction; the sources are queried on every call, not in the constructor.
 */
package app.place.usecase.impl;

import app.guard.SubscriptionGuard;

import app.place.repository.PlaceHistoryRepository;

import w1.a.a;

public final class ClearHistoryPlacesImplFactory implements a {
   @Override
   public Object get() {
      return new ClearHistoryPlacesImpl(this.repositoryProvider.get(), this.threadCheckerProvider.get());
   }

   public final a<PlaceHistoryRepository> repositoryProvider;
   public final a<SubscriptionGuard> threadCheckerProvider;

   public ClearHistoryPlacesImplFactory(a<PlaceHistoryRepository> repositoryProvider, a<SubscriptionGuard> threadCheckerProvider) {
      super();
      this.repositoryProvider = repositoryProvider;
      this.threadCheckerProvider = threadCheckerProvider;
   }
}
