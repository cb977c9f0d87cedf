/*
 * Kotlin function that turns a filter result into a ChargePointSpec and hands it to the
 * presenter's view. The spec takes the filter's availability, power, type items and two support
 * flags. When the view is null nothing happens; otherwise the keyboard is dismissed before the
 * spec is shown.
 */
package app.vehicle.filter;

import app.charging.items.ChargePointSpec;
import app.charging.session.Filter;
import app.presentation.BaseView;
import app.presentation.PhoneInputView;
import app.vehicle.VehicleFilter.Id;
import app.vehicle.filter.ListPresenter.FilterResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VehicleUpdater extends Lambda<Unit> implements Function1<FilterResult, Unit> {
   public final ListPresenter presenter;

   @Override
   public Unit invoke(FilterResult result) {
      this.update(result);
      return Unit.INSTANCE;
   }

   public VehicleUpdater(ListPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   private void update(FilterResult result) {
      Filter filter = result.filter;
      // The last flag is true for the all-vehicles filter with an Unspecified id and false for a
      // filter tied to a vehicle id.
      ChargePointSpec spec = new ChargePointSpec(filter.available, filter.power, filter.types.items, filter.supportTnmCard, filter.supportStartStop, result.id instanceof Id.Unspecified);
      ListPresenter presenter = this.presenter;
      BaseView view = presenter.view;
      if (view != null) {
         ((PhoneInputView)view).dismissKeyboard();
         ((PhoneInputView)presenter.view).showTheme(spec);
      }

   }
}
