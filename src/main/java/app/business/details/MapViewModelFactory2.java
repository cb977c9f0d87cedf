/*
 * Builds a new NearbyLocationsPresenter on each get() call from ten injected fields. These are the
 * application, the io and main schedulers, and seven sources covering permissions, location,
 * filters, nearby stations, view composers, location subscriptions and places.
 */
package app.business.details;

import android.app.Application;
import app.account.LocationStream;
import app.account.NearbyStationsSource;
import app.account.PermissionChecker;
import app.charging.flow.LocationStreamSubscriber;
import app.charging.model.PlaceSource;
import app.error2.ViewComposers;
import app.filter.domain.FilterStream;

public final class MapViewModelFactory2 implements w1.a.a {
   public final w1.a.a<Application> application;
   public final w1.a.a<LocationStreamSubscriber> cameraRepository;
   public final w1.a.a<FilterStream> analyticsTracker;
   public final w1.a.a<PlaceSource> mapRepository;
   public final w1.a.a<ViewComposers> locationProvider;
   public final w1.a.a<io.reactivex.Scheduler> mainScheduler;
   public final w1.a.a<io.reactivex.Scheduler> ioScheduler;
   /**
    * The type of each field, not its name, decides what it supplies: this one holds the
    * PermissionChecker and is passed fourth to the presenter.
    */
   public final w1.a.a<PermissionChecker> placesRepository;
   public final w1.a.a<LocationStream> settingsRepository;
   public final w1.a.a<NearbyStationsSource> userRepository;

   /**
    * Parameter order matches the presenter's argument order in get(), not the field declaration
    * order. A new dependency must sit in the same position in both, since the two scheduler values
    * share a type and a swap would still compile.
    */
   public MapViewModelFactory2(w1.a.a<Application> application, w1.a.a<io.reactivex.Scheduler> ioScheduler, w1.a.a<io.reactivex.Scheduler> mainScheduler, w1.a.a<PermissionChecker> placesRepository, w1.a.a<LocationStream> settingsRepository, w1.a.a<FilterStream> analyticsTracker, w1.a.a<NearbyStationsSource> userRepository, w1.a.a<ViewComposers> locationProvider, w1.a.a<LocationStreamSubscriber> cameraRepository, w1.a.a<PlaceSource> mapRepository) {
      this.application = application;
      this.ioScheduler = ioScheduler;
      this.mainScheduler = mainScheduler;
      this.placesRepository = placesRepository;
      this.settingsRepository = settingsRepository;
      this.analyticsTracker = analyticsTracker;
      this.userRepository = userRepository;
      this.locationProvider = locationProvider;
      this.cameraRepository = cameraRepository;
      this.mapRepository = mapRepository;
   }

   @Override
   public Object get() {
      // Each call resolves every field again and makes a separate presenter, with nothing cached
      // here.
      return new NearbyLocationsPresenter(this.application.get(), this.ioScheduler.get(), this.mainScheduler.get(), this.placesRepository.get(), this.settingsRepository.get(), this.analyticsTracker.get(), this.userRepository.get(), this.locationProvider.get(), this.cameraRepository.get(), this.mapRepository.get());
   }
}
