/*
 * Kotlin function that passes each TimedLabel state straight to the vehicles view's showCountry
 * and returns Unit. It holds no state besides the view given at construction.
 */
package app.vehicle.filter;

import app.charging.items.TimedLabel;
import app.presentation.PhoneInputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateApplier extends Lambda<Unit> implements Function1<TimedLabel, Unit> {
   public final PhoneInputView vehicles;

   @Override
   public Unit invoke(TimedLabel state) {
      this.show(state);
      return Unit.INSTANCE;
   }

   public StateApplier(PhoneInputView vehicles) {
      super(1);
      this.vehicles = vehicles;
   }

   private void show(TimedLabel state) {
      this.vehicles.showCountry(state);
   }
}
