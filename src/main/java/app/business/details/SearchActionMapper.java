/*
 * Rx mapping function that turns an optional charging session into a Maybe. A present session has
 * its location read and passed, together with the session, to ErrorMessageMapper; an absent
 * session completes empty.
 */
package app.business.details;

import app.charging.session.ChargingSession;
import app.error.Reason;
import app.optional.Optional;
import app.charging.ui.SessionView;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

public final class SearchActionMapper<T, R> implements Function {
   public final SessionViewModel searchRepository;
   public final Reason locationService;
   /**
    * Neither locationService nor mapPresenter is read in this class. ErrorMessageMapper receives
    * this whole mapper as its first argument, which gives it access to both.
    */
   public final SessionView mapPresenter;

   public SearchActionMapper(SessionViewModel searchRepository, Reason locationService, SessionView mapPresenter) {
      this.searchRepository = searchRepository;
      this.locationService = locationService;
      this.mapPresenter = mapPresenter;
   }

   @Override
   public Object apply(Object value) {
      Optional optional = (Optional)value;
      x1.m.b.i.d(optional, "it");
      if (optional instanceof Optional.Some) {
         ChargingSession session = (ChargingSession)((Optional.Some)optional).value;
         // Reads the session's location on the worker scheduler, hands it to ErrorMessageMapper
         // on the ui scheduler, then moves back to the worker scheduler.
         return session.getLocationSource().subscribeOn(this.searchRepository.worker).observeOn(this.searchRepository.ui).flatMapMaybe(new ErrorMessageMapper<>(this, session)).observeOn(this.searchRepository.worker);
      } else if (optional instanceof Optional.None) {
         // MaybeEmpty completes without a value, so downstream sees no item when there is no
         // session.
         io.reactivex.Maybe empty = MaybeEmpty.INSTANCE;
         return empty;
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
