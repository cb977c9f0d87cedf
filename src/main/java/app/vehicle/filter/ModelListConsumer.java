/*
 * RxJava consumer that runs for each emitted edition. It stores a new VehicleSelection on the
 * presenter, built from the model, options and name captured at construction plus that edition. It
 * then asks the detail view to show the selection, together with the options as a list and the
 * presenter's hasNoVehicles flag. A null option set is replaced by an empty HashSet, so later
 * toggles always have a set to change.
 */
package app.vehicle.filter;

import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.Option;
import app.optional.Optional;
import app.presentation.ReportsView;
import app.vehicle.filter.SetupVehiclePresenter.VehicleSelection;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;

public final class ModelListConsumer<T> implements Consumer {
   public final SetupVehiclePresenter presenter;
   public final HashSet options;
   public final Model model;
   public final Optional name;
   public final ReportsView detailView;

   public ModelListConsumer(SetupVehiclePresenter presenter, HashSet options, Model model, Optional name, ReportsView detailView) {
      this.presenter = presenter;
      this.options = options;
      this.model = model;
      this.name = name;
      this.detailView = detailView;
   }

   @Override
   public void accept(Object o) {
      this.consume((Edition)o);
   }

   private void consume(Edition edition) {
      HashSet options = this.options;
      // Example: when options is null, a fresh empty set is used and showCharger receives an empty
      // list.
      HashSet selectedOptions = options == null ? new HashSet<>() : options;

      SetupVehiclePresenter presenter = this.presenter;
      presenter.selection = new VehicleSelection(this.model, edition, selectedOptions, this.name);
      // Copying into a list gives the view its own snapshot, which later additions or removals in
      // the selection's set by SelectionToggler do not change.
      ArrayList<Option> optionList = new ArrayList<>();
      VehicleSelection selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      for (Option option : selection.options) {
         optionList.add(option);
      }

      ReportsView detailView = this.detailView;
      selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      Model selectedModel = selection.model;
      selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      Edition selectedEdition = selection.edition;
      selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      detailView.showCharger(selectedModel, selectedEdition, optionList, selection.name, this.presenter.hasNoVehicles());
   }
}
