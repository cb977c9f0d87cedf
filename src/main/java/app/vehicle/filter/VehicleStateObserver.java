/*
 * RxJava consumer that compares each new vehicle state with the state the view currently shows and
 * tracks analytics only when they differ. If the view has no selection, nothing is sent. A change
 * back to the initial state counts as a removed vehicle and sends an empty value. Any other change
 * counts as an added vehicle and sends its timestamp as text.
 */
package app.vehicle.filter;

import app.charging.items.TimedLabel;
import app.presentation.PhoneInputView;
import io.reactivex.functions.Consumer;

public final class VehicleStateObserver<T> implements Consumer {
   public final ListPresenter presenter;
   public final PhoneInputView vehicles;
   public final TimedLabel initialState;

   public VehicleStateObserver(ListPresenter presenter, PhoneInputView vehicles, TimedLabel initialState) {
      this.presenter = presenter;
      this.vehicles = vehicles;
      this.initialState = initialState;
   }

   @Override
   public void accept(Object o) {
      this.handle((TimedLabel)o);
   }

   private void handle(TimedLabel nextState) {
      TimedLabel current = this.vehicles.getSelectedCountry();
      // A null current selection skips all tracking, even when the new state differs.
      if (current != null) {
         if (!x1.m.b.i.a(nextState, current)) {
            ListPresenter presenter;
            String timestamp;
            // Example: with initial state A and view showing B, a new state A sends
            // vehicle_removed, while a new state C sends vehicle_added with C's timestamp.
            if (x1.m.b.i.a(nextState, this.initialState)) {
               presenter = this.presenter;
               presenter.analytics.trackEvent("filter", "vehicle_removed");
               presenter.analytics.trackEvent("vehicles", "vehicle_changed", "");
            } else {
               presenter = this.presenter;
               timestamp = String.valueOf(nextState.timestamp);
               presenter.analytics.trackEvent("filter", "vehicle_added");
               presenter.analytics.trackEvent("vehicles", "vehicle_changed", timestamp);
            }
         }

      }
   }
}
