/*
 * RxJava consumer that keeps the presenter's option set in step with check changes. When the
 * pair's b is true, its a_5 is added to the current selection's options; otherwise it is removed.
 * Because the set is a HashSet, adding an item twice or removing an absent item leaves the set
 * unchanged.
 */
package app.vehicle.filter;

import app.vehicle.filter.SetupVehiclePresenter.VehicleSelection;
import io.reactivex.functions.Consumer;

import java.util.HashSet;

public final class SelectionToggler<T> implements Consumer {
   public final SetupVehiclePresenter presenter;

   public SelectionToggler(SetupVehiclePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object o) {
      this.toggle((u1.a.a.a)o);
   }

   private void toggle(u1.a.a.a pair) {
      Object checked = pair.b;
      VehicleSelection selection;
      if ((Boolean)checked) {
         selection = this.presenter.selection;
         x1.m.b.i.b(selection);
         ((HashSet)selection.options).add(pair.a_5);
      } else {
         selection = this.presenter.selection;
         x1.m.b.i.b(selection);
         selection.options.remove(pair.a_5);
      }

   }
}
