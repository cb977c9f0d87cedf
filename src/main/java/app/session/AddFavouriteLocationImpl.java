/*
 * Adding a favourite reads, changes and writes back the stored list of location uids.
 * updateAccount takes the first value of readFavourites, builds the new list, reports it to
 * analytics and hands it to updateFavourites. Nothing runs until the returned Completable is
 * subscribed. If readFavourites completes without a value, firstOrError fails the Completable with
 * NoSuchElementException and nothing is written.
 */
package app.session;

import app.account.AccountUpdater;
import app.charging.events.EventTracker;
import app.charging.session.ChargePointState;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.PreferenceRepository;
import java.util.ArrayList;
import java.util.List;
import x1.m.b.i;

/**
 * Adds a location to the stored favourites and records the addition; the counterpart of
 * {@link RemoveFavouriteLocationImpl}.
 */
public final class AddFavouriteLocationImpl implements AccountUpdater {
  public final PreferenceRepository preferenceRepository;
  public final EventTracker appAnalytics;
  public final Optional<SchedulerProvider> schedulers;

  public AddFavouriteLocationImpl(PreferenceRepository preferenceRepository, EventTracker appAnalytics, Optional<SchedulerProvider> schedulers) {
    i.d(preferenceRepository, "preferenceRepository");
    i.d(appAnalytics, "appAnalytics");
    i.d(schedulers, "schedulers");
    this.preferenceRepository = preferenceRepository;
    this.appAnalytics = appAnalytics;
    this.schedulers = schedulers;
  }

  @Override
  public io.reactivex.Completable updateAccount(final ChargePointState.Detailed location) {
    i.d(location, "location");
    // Reads the favourites once, appends the location unless it is there already, then writes back
    // the longer list.
    return preferenceRepository.readFavourites(schedulers).firstOrError().map(new io.reactivex.functions.Function<List<Long>, List<Long>>() {
      @Override
      public List<Long> apply(List<Long> favourites) {
        // Works on a copy, so the list the repository emitted stays as it was.
        List<Long> list = new ArrayList<>(favourites);
        // A location already in the list is not added again. The unchanged list is still tracked
        // and still written back.
        if (!list.contains(location.uid)) {
          list.add(location.uid);
        }
        return list;
      }
    }).doOnSuccess(new io.reactivex.functions.Consumer<List<Long>>() {
      @Override
      public void accept(List<Long> list) {
        // The event carries the size of the list after the location was added.
        AddFavouriteLocationImpl.this.appAnalytics.trackEvent("favorites", "add", String.valueOf(list.size()));
      }
    }).flatMapCompletable(new io.reactivex.functions.Function<List<Long>, io.reactivex.CompletableSource>() {
      @Override
      public io.reactivex.CompletableSource apply(List<Long> list) {
        // The Completable completes when updateFavourites does. By then the analytics event has
        // already been sent, even if the write fails.
        return AddFavouriteLocationImpl.this.preferenceRepository.updateFavourites(list);
      }
    });
  }
}
