/*
 * Builds a new CompanyCodeViewModel on each get() call from the values of five injected fields:
 * the application, the io scheduler, the main scheduler, the tracker and the map repository.
 */
package app.business.details;

import android.app.Application;
import app.session.CompanyCodeUpdater;
import app.charging.events.ProviderSource;

public final class CompanyCodePresenterFactory implements w1.a.a {
   public final w1.a.a<Application> application;
   public final w1.a.a<CompanyCodeUpdater> mapRepository;
   public final w1.a.a<io.reactivex.Scheduler> mainScheduler;
   public final w1.a.a<io.reactivex.Scheduler> ioScheduler;
   public final w1.a.a<ProviderSource> tracker;

   public CompanyCodePresenterFactory(w1.a.a<Application> application, w1.a.a<io.reactivex.Scheduler> ioScheduler, w1.a.a<io.reactivex.Scheduler> mainScheduler, w1.a.a<ProviderSource> tracker, w1.a.a<CompanyCodeUpdater> mapRepository) {
      this.application = application;
      this.ioScheduler = ioScheduler;
      this.mainScheduler = mainScheduler;
      this.tracker = tracker;
      this.mapRepository = mapRepository;
   }

   @Override
   public Object get() {
      // Every call resolves each field again and creates a separate view model, with nothing
      // cached. The two schedulers share a type, so swapping their order would still compile but
      // would hand the wrong scheduler to the view model.
      return new CompanyCodeViewModel(this.application.get(), this.ioScheduler.get(), this.mainScheduler.get(), this.tracker.get(), this.mapRepository.get());
   }
}
