/*
 * Builds a new CustomerDetailsViewModel on each get() call from seven injected fields. These are
 * the application, an io scheduler, remote and local country or customer sources, a country name
 * lookup, an email validator and an event tracker.
 */
package app.business.details;

import android.app.Application;
import app.backend.mapping.CountryNameLookup;
import app.booking.support.EmailValidator;
import app.charging.events.EventTracker;
import app.subscription.countries.CountriesSource;
import app.subscription.countries.CustomerDetailsRepository;

public final class PlaceSearchPresenterFactory implements w1.a.a {
   public final w1.a.a<Application> application;
   public final w1.a.a<CountriesSource> remoteDataSource;
   public final w1.a.a<EmailValidator> navigator;
   public final w1.a.a<EventTracker> preferences;
   public final w1.a.a<io.reactivex.Scheduler> ioScheduler;
   public final w1.a.a<CountryNameLookup> settingsStore;
   public final w1.a.a<CustomerDetailsRepository> localDataSource;

   /**
    * Parameter order matches the view model's argument order in get(). The type of each field, not
    * its name, decides what it supplies, as with navigator holding the EmailValidator and
    * preferences holding the EventTracker.
    */
   public PlaceSearchPresenterFactory(w1.a.a<Application> application, w1.a.a<io.reactivex.Scheduler> ioScheduler, w1.a.a<CountriesSource> remoteDataSource, w1.a.a<CustomerDetailsRepository> localDataSource, w1.a.a<CountryNameLookup> settingsStore, w1.a.a<EmailValidator> navigator, w1.a.a<EventTracker> preferences) {
      this.application = application;
      this.ioScheduler = ioScheduler;
      this.remoteDataSource = remoteDataSource;
      this.localDataSource = localDataSource;
      this.settingsStore = settingsStore;
      this.navigator = navigator;
      this.preferences = preferences;
   }

   @Override
   public Object get() {
      return new CustomerDetailsViewModel(this.application.get(), this.ioScheduler.get(), this.remoteDataSource.get(), this.localDataSource.get(), this.settingsStore.get(), this.navigator.get(), this.preferences.get());
   }
}
