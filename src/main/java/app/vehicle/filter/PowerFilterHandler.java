/*
 * Kotlin function that handles a new power value from the filter screen. It sends a
 * "filter"/"power" analytics event with the value as text, then asks the presenter to update the
 * filter through a LevelUpdater.
 */
package app.vehicle.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PowerFilterHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
   public final ListPresenter presenter;

   @Override
   public Unit invoke(Integer power) {
      this.handle(power);
      return Unit.INSTANCE;
   }

   public PowerFilterHandler(ListPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   private void handle(Integer power) {
      ListPresenter presenter = this.presenter;
      // Unboxing here means a null power throws before anything is tracked.
      int value = power;
      presenter.analytics.trackEvent("filter", "power", String.valueOf(value));
      presenter.updateFilter(new LevelUpdater(value));
   }
}
