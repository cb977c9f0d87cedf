/*
 * RxJava function that turns a stored vehicle into setup streams for the detail view. It records
 * the vehicle on the presenter and finds the edition whose id equals the vehicle's editionId. It
 * collects that edition's options whose ids appear in the vehicle's optionIds. It then passes the
 * model, edition, options and the vehicle's name wrapped in Optional.Some to mergeSetupStreams.
 */
package app.vehicle.filter;

import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.Option;
import app.optional.Optional;
import app.presentation.ReportsView;
import app.time.duration.KilowattHour;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.List;

public final class VehicleDetailMapper<T, R> implements Function {
   public final DetailLoader loader;
   public final ReportsView modelDetailView;

   public VehicleDetailMapper(DetailLoader loader, ReportsView modelDetailView) {
      this.loader = loader;
      this.modelDetailView = modelDetailView;
   }

   @Override
   public Object apply(Object o) {
      return this.map((MyVehicle)o);
   }

   private Object map(MyVehicle vehicle) {
      // Stored first, so the presenter holds this vehicle even if building the streams below
      // fails.
      this.loader.presenter.vehicleModel = vehicle;
      Edition edition = null;
      List<Edition> editions = vehicle.model.editions;
      int size = editions.size();
      // Linear scan that stops at the first match; if two editions share an id, the earlier one
      // wins.
      for (int index = 0; index < size; index++) {
         Edition candidate = editions.get(index);
         if (candidate.id == vehicle.editionId) {
            edition = candidate;
            break;
         }
      }

      // the vehicle's edition is not listed: use an empty placeholder edition
      if (edition == null) {
         // Placeholder edition with id -1, an empty name, 0.0 kWh capacity and two empty lists, so
         // the option loop below finds nothing and the selected set stays empty.
         KilowattHour capacity = new KilowattHour(0.0D);
         kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
         edition = new Edition(-1, "", capacity, emptyList, emptyList);
      }

      HashSet<Option> selectedOptions = new HashSet<>();
      List<Option> options = edition.options;
      int optionCount = options.size();
      for (int index = 0; index < optionCount; index++) {
         Option option = options.get(index);
         // Example: edition options with ids 1, 2 and 3, and optionIds containing 2 and 5, give a
         // set holding only option 2, because 5 is not offered by this edition.
         if (vehicle.optionIds.contains(option.id)) {
            selectedOptions.add(option);
         }
      }

      SetupVehiclePresenter presenter = this.loader.presenter;
      ReportsView view = this.modelDetailView;
      Model model = vehicle.model;
      String name = vehicle.name;
      return SetupVehiclePresenter.mergeSetupStreams(presenter, view, model, edition, selectedOptions, new Optional.Some<>(name));
   }
}
