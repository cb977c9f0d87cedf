/*
 * Removes one location from the stored favourites. trackSession reads the first favourites list
 * and drops the location's uid with ExcludeLocationFilter. It then logs a favorites/remove event
 * with the new list size and writes the shorter list back. The returned Completable does nothing
 * until it is subscribed.
 */
package app.session;

import app.account.SessionTrackingAction;
import app.charging.events.EventTracker;
import app.charging.session.ChargePointState;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.PreferenceRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;
import x1.m.b.i;

public final class RemoveFavouriteLocationImpl implements SessionTrackingAction {
  public final PreferenceRepository preferenceRepository;
  public final EventTracker appAnalytics;
  public final Optional<SchedulerProvider> schedulers;

  public RemoveFavouriteLocationImpl(PreferenceRepository preferenceRepository, EventTracker appAnalytics, Optional<SchedulerProvider> schedulers) {
    i.d(preferenceRepository, "preferenceRepository");
    i.d(appAnalytics, "appAnalytics");
    i.d(schedulers, "schedulers");
    this.preferenceRepository = preferenceRepository;
    this.appAnalytics = appAnalytics;
    this.schedulers = schedulers;
  }

  @Override
  public io.reactivex.Completable trackSession(ChargePointState.Detailed location) {
    i.d(location, "location");
    // firstOrError edits only the list as stored at subscription; a read stream that completes
    // empty fails the Completable and nothing is written.
    io.reactivex.Completable completable = preferenceRepository.readFavourites(schedulers).firstOrError().map(new ExcludeLocationFilter<>(location)).doOnSuccess(new Consumer() {
      @Override
      public void accept(Object o) {
        List list = (List) o;
        // The label is the size after removal, for example three favourites minus one gives "2".
        // It is logged even when the uid was not in the list.
        RemoveFavouriteLocationImpl.this.appAnalytics.trackEvent("favorites", "remove", String.valueOf(list.size()));
      }
    }).flatMapCompletable(new Function() {
      @Override
      public Object apply(Object o) {
        List list = (List) o;
        i.d(list, "it");
        return RemoveFavouriteLocationImpl.this.preferenceRepository.updateFavourites(list);
      }
    });
    i.c(completable, "preferenceRepository.rea\u2026ry.updateFavourites(it) }");
    return completable;
  }
}
