/*
 * Each get call asks the three providers once and passes their values positionally, so the order
 * must stay preference repository, event tracker, schedulers.
 */
package app.session;

import app.charging.events.EventTracker;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.PreferenceRepository;

import javax.inject.Provider;

/**
 * Builds a RemoveFavouriteLocationImpl from the preference, analytics and scheduler providers.
 */
public final class PreferenceSchedulersFactory implements Provider {
   /**
    * Because these providers are typed, get passes their values straight to the constructor
    * without casts.
    */
   public final Provider<PreferenceRepository> preferencesProvider;
   public final Provider<EventTracker> analyticsProvider;
   public final Provider<Optional<SchedulerProvider>> schedulersProvider;

   public PreferenceSchedulersFactory(
      Provider<PreferenceRepository> preferencesProvider,
      Provider<EventTracker> analyticsProvider,
      Provider<Optional<SchedulerProvider>> schedulersProvider) {
      super();
      this.preferencesProvider = preferencesProvider;
      this.analyticsProvider = analyticsProvider;
      this.schedulersProvider = schedulersProvider;
   }

   @Override
   public RemoveFavouriteLocationImpl get() {
      return new RemoveFavouriteLocationImpl(preferencesProvider.get(), analyticsProvider.get(), schedulersProvider.get());
   }
}
