/*
 * Bridges a failed Google Play services Task to RxJava by passing the task's exception to the
 * wrapped SingleEmitter as an error.
 */
package app.backend.api2;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

public final class AutocompleteFailureListener implements OnFailureListener {
   public final SingleEmitter emitter;

   public final void onFailure(Exception it) {
      this.emitter.onError(it);
   }

   public AutocompleteFailureListener(SingleEmitter emitter) {
      super();
      this.emitter = emitter;
   }
}
