/*
 * Builds a new CoBrandingViewModel on each get() call from the application, a
 * PaymentDetailsStream, and the io and main schedulers held in injected fields.
 */
package app.business.details;

import android.app.Application;
import app.account.PaymentDetailsStream;

public final class FavouritesViewModelFactory implements w1.a.a {
   public final w1.a.a<Application> application;
   public final w1.a.a<io.reactivex.Scheduler> ioScheduler;
   public final w1.a.a<io.reactivex.Scheduler> mainScheduler;
   public final w1.a.a<PaymentDetailsStream> favouritesRepository;

   public FavouritesViewModelFactory(w1.a.a<Application> application, w1.a.a<PaymentDetailsStream> favouritesRepository, w1.a.a<io.reactivex.Scheduler> ioScheduler, w1.a.a<io.reactivex.Scheduler> mainScheduler) {
      this.application = application;
      this.favouritesRepository = favouritesRepository;
      this.ioScheduler = ioScheduler;
      this.mainScheduler = mainScheduler;
   }

   @Override
   public Object get() {
      // Arguments follow the view model's constructor order: application, repository, io
      // scheduler, main scheduler. Nothing is cached, so every call yields a separate instance.
      return new CoBrandingViewModel(this.application.get(), this.favouritesRepository.get(), this.ioScheduler.get(), this.mainScheduler.get());
   }
}
