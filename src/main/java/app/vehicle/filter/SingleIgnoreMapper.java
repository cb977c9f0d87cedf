package app.vehicle.filter;

import app.charging.session.Edition;

import kotlin.Unit;

public final class SingleIgnoreMapper<T, R> implements v1.c.h0.k {
   public static final SingleIgnoreMapper INSTANCE = new SingleIgnoreMapper();

   /**
    * Drops the edition so that callers only see that a value arrived.
    */
   private Unit map(Edition edition) {
      return Unit.INSTANCE;
   }

   @Override
   public Object apply(Object o) {
      return this.map((Edition)o);
   }
}
