/*
 * Creates a new GetPlaceImpl on every get call, reading the repository and guard from the two
 * sources the constructor stored.
 */
package app.place.usecase.impl;

import app.guard.SubscriptionGuard;

import app.place.repository.PlaceRepository;

import w1.a.a;

public final class GetPlaceImplFactory implements a {
   @Override
   public Object get() {
      return new GetPlaceImpl(this.repositoryProvider.get(), this.threadCheckerProvider.get());
   }

   public final a<PlaceRepository> repositoryProvider;
   public final a<SubscriptionGuard> threadCheckerProvider;

   public GetPlaceImplFactory(a<PlaceRepository> repositoryProvider, a<SubscriptionGuard> threadCheckerProvider) {
      super();
      this.repositoryProvider = repositoryProvider;
      this.threadCheckerProvider = threadCheckerProvider;
   }
}
