package app.vehicle.filter;

import app.charging.items.TimedLabel;

public final class VehicleStateLoader extends x1.m.b.j<v1.c.x<TimedLabel>> implements x1.m.a.a<v1.c.x<TimedLabel>> {
   public final ListPresenter presenter;
   public final TimedLabel state;

   @Override
   public v1.c.x<TimedLabel> invoke() {
      return this.load();
   }

   public VehicleStateLoader(ListPresenter presenter, TimedLabel state) {
      super(0);
      this.presenter = presenter;
      this.state = state;
   }

   /**
    * Takes the first primary-vehicles emission, mapped to a vehicle item, as a single value.
    */
   private v1.c.x<TimedLabel> load() {
      return this.presenter.primaryVehicles.M(new VehicleItemMapper<>(this)).C();
   }
}
