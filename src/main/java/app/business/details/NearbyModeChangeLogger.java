/*
 * Rx consumer that logs each nearby mode change as "modes " followed by the mode, under the
 * presenter's tag. It logs only when the owning presenter's debug flag is set and otherwise does
 * nothing.
 */
package app.business.details;

import com.brinobex.presentation.mobile.widget.NearbyModeSwitch;
import io.reactivex.functions.Consumer;

public final class NearbyModeChangeLogger<T> implements Consumer {
   public final NearbyLocationsPresenter owner;

   public NearbyModeChangeLogger(NearbyLocationsPresenter owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Object value) {
      NearbyModeSwitch.Mode mode = (NearbyModeSwitch.Mode)value;
      if (this.owner.debug) {
         String tag = this.owner.tag;
         StringBuilder message = new StringBuilder("modes ");
         message.append(mode);
         this.owner.logger.debug(tag, message.toString());
      }

   }
}
