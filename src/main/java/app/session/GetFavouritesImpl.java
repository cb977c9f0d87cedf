/*
 * Streams the user's favourite locations as a list of EventStream values. Each favourites list
 * read from the preference repository is switch-mapped: every entry goes through
 * LocationStreamMapper and the results are gathered back into one list, while an empty list yields
 * an empty result directly. The assembled chain is wrapped by the SubscriptionGuard through
 * ExtensionsKt.checkThread under this class's name.
 */
package app.session;

import app.account.ItemsSource;
import app.account.VehicleStream;
import app.charging.session.EventStream;
import app.ext.ExtensionsKt;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.repository.LocationRepository;
import app.subscription.countries.PreferenceRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetFavouritesImpl implements ItemsSource {

   public final PreferenceRepository preferences;
   public final LocationRepository locations;
   public final VehicleStream selectedMsp;
   public final Optional<SchedulerProvider> schedulers;
   public final SubscriptionGuard checkThread;

   public GetFavouritesImpl(
           PreferenceRepository preferenceRepository,
           LocationRepository locationRepository,
           VehicleStream selectedMsp,
           Optional<SchedulerProvider> schedulers,
           SubscriptionGuard checkThread) {
      Intrinsics.checkNotNullParameter(preferenceRepository, "preferenceRepository");
      Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
      Intrinsics.checkNotNullParameter(selectedMsp, "selectedMsp");
      Intrinsics.checkNotNullParameter(schedulers, "schedulers");
      Intrinsics.checkNotNullParameter(checkThread, "checkThread");
      this.preferences = preferenceRepository;
      this.locations = locationRepository;
      this.selectedMsp = selectedMsp;
      this.schedulers = schedulers;
      this.checkThread = checkThread;
   }

   @Override public Observable<List<EventStream>> stream(long id) {
      // switchMap drops the inner work for an older favourites list once a newer list arrives, so
      // a stale mapping never overtakes a fresh one.
      Observable observable = preferences.readFavourites(schedulers).switchMap(
          new Function() {
             @Override
             public Object apply(Object o) {
                List it = (List) o;
                Observable list;
                Intrinsics.checkNotNullParameter(it, "it");
                // This branch emits an empty list straight away instead of building a fromIterable
                // and toList pipeline for no elements.
                if (!it.isEmpty()) {
                   // toList waits for fromIterable to complete, so each favourites list produces
                   // exactly one output list; favourites [a, b] become [map(a), map(b)] in the
                   // same order.
                   list = Observable.fromIterable(it).map(new LocationStreamMapper<>(GetFavouritesImpl.this)).toList().toObservable();
                } else {
                   list = new io.reactivex.internal.operators.observable.ObservableJust<>(EmptyList.INSTANCE);
                }
                return list;
             }
          });
      // The guard is applied to the whole assembled chain, tagged with this class's name.
      return ExtensionsKt.checkThread(checkThread, "GetFavouritesImpl", observable,
              "preferenceRepository.rea\u2026ead(\"GetFavouritesImpl\"))");
   }
}
