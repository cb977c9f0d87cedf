/*
 * Creates a RemoveFavouriteLocationImpl from a PreferenceRepository, an EventTracker and an
 * Optional SchedulerProvider, each fetched from its provider field.
 */
package app.session;

import app.charging.events.EventTracker;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.PreferenceRepository;

public final class FavouritesRemoverFactory implements w1.a.a {
  public final w1.a.a<PreferenceRepository> preferenceRepositoryProvider;
  public final w1.a.a<EventTracker> appAnalyticsProvider;
  public final w1.a.a<Optional<SchedulerProvider>> schedulersProvider;

  public FavouritesRemoverFactory(w1.a.a<PreferenceRepository> preferenceRepositoryProvider, w1.a.a<EventTracker> appAnalyticsProvider, w1.a.a<Optional<SchedulerProvider>> schedulersProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public Object get() {
    // A new remover is built on each call, and the Optional scheduler value is passed through as
    // it is, whether present or empty.
    return new RemoveFavouriteLocationImpl(preferenceRepositoryProvider.get(), appAnalyticsProvider.get(), schedulersProvider.get());
  }
}
