/*
 * Builds a new SessionViewModel on each get() call from seven injected fields: the application,
 * the io and main schedulers, an event tracker, the current session, a report submitter and a
 * report fetcher.
 */
package app.business.details;

import android.app.Application;
import app.account.CurrentSession;
import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.charging.events.EventTracker;

public final class NearbySearchPresenterFactory implements w1.a.a {
   public final w1.a.a<Application> application;
   public final w1.a.a<CurrentSession> locationRepository;
   public final w1.a.a<ReportFetcher> favouritesRepository;
   public final w1.a.a<ReportSubmitter> placesRepository;
   public final w1.a.a<io.reactivex.Scheduler> mainScheduler;
   public final w1.a.a<io.reactivex.Scheduler> ioScheduler;
   public final w1.a.a<EventTracker> preferences;

   /**
    * Constructor order is application, io, main, tracker, session, submitter, fetcher, which
    * matches the argument order in get(). Keeping the two aligned matters because the two
    * schedulers share a type, so swapping them would not be caught at compile time. Field names do
    * not describe the types they hold, such as preferences holding the EventTracker.
    */
   public NearbySearchPresenterFactory(w1.a.a<Application> application, w1.a.a<io.reactivex.Scheduler> ioScheduler, w1.a.a<io.reactivex.Scheduler> mainScheduler, w1.a.a<EventTracker> preferences, w1.a.a<CurrentSession> locationRepository, w1.a.a<ReportSubmitter> placesRepository, w1.a.a<ReportFetcher> favouritesRepository) {
      this.application = application;
      this.ioScheduler = ioScheduler;
      this.mainScheduler = mainScheduler;
      this.preferences = preferences;
      this.locationRepository = locationRepository;
      this.placesRepository = placesRepository;
      this.favouritesRepository = favouritesRepository;
   }

   @Override
   public Object get() {
      return new SessionViewModel(this.application.get(), this.ioScheduler.get(), this.mainScheduler.get(), this.preferences.get(), this.locationRepository.get(), this.placesRepository.get(), this.favouritesRepository.get());
   }
}
