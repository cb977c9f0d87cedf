/*
 * Kotlin supplier that, on each call, builds a new Single from the presenter's primaryVehicles
 * mapped through VehicleItemMapper. The Single takes the first item, or fails if the stream ends
 * empty. The loader keeps the state given at construction and passes itself to the mapper.
 */
package app.vehicle.filter;

import app.charging.items.TimedLabel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VehicleStateLoader extends Lambda<io.reactivex.Single<TimedLabel>> implements Function0<io.reactivex.Single<TimedLabel>> {
   public final ListPresenter presenter;
   public final TimedLabel state;

   @Override
   public io.reactivex.Single<TimedLabel> invoke() {
      return this.load();
   }

   public VehicleStateLoader(ListPresenter presenter, TimedLabel state) {
      super(0);
      this.presenter = presenter;
      this.state = state;
   }

   private io.reactivex.Single<TimedLabel> load() {
      return this.presenter.primaryVehicles.map(new VehicleItemMapper<>(this)).firstOrError();
   }
}
