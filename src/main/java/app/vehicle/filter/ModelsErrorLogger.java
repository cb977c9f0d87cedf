package app.vehicle.filter;

public final class ModelsErrorLogger<T> implements v1.c.h0.e {
   public final ModelsLoader owner;

   public ModelsErrorLogger(ModelsLoader owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Object o) {
      this.log((Throwable)o);
   }

   /**
    * Logs only in debug builds; the error still reaches the stream.
    */
   private void log(Throwable error) {
      SetupVehiclePresenter presenter = this.owner.owner.presenter;
      if (presenter.isDebug) {
         presenter.logger.errorWithThrowable(presenter.logTag, "getModels", error);
      }

   }
}
