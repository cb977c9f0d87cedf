/*
 * Flattens an optional stored vehicle list into an Observable of single vehicles, one item per
 * entry in list order; an absent list completes at once with no items.
 */
package app.vehicle.filter;

import app.charging.session.MyVehicle;
import app.optional.Required;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Turns the stored vehicle list into a stream of its vehicles; a missing list gives no vehicles.
 */
public final class ListItemsMapper<T, R> implements Function {
   /**
    * Holds no state, so one shared instance serves every stream.
    */
   public static final ListItemsMapper INSTANCE = new ListItemsMapper<>();

   @Override
   public Object apply(Object o) {
      Required<List<MyVehicle>> vehicles = (Required<List<MyVehicle>>) o;
      if (vehicles instanceof Required.Present) {
         return Observable.fromIterable(((Required.Present<List<MyVehicle>>) vehicles).value);
      }
      return Observable.empty();
   }
}
