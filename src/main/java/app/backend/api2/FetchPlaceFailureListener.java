/*
 * Forwards a failed fetch-place Task's exception to the wrapped SingleEmitter, so the Single built
 * in PlacesRepository ends with that error.
 */
package app.backend.api2;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

public final class FetchPlaceFailureListener implements OnFailureListener {
   public final SingleEmitter emitter;

   public final void onFailure(Exception it) {
      this.emitter.onError(it);
   }

   public FetchPlaceFailureListener(SingleEmitter emitter) {
      super();
      this.emitter = emitter;
   }
}
