/*
 * Rx mapping function that turns a (from, to) index pair into a list of favourite ids with one id
 * moved. The ids are read from the current value of the view model's dates cell.
 */
package app.business.details;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FavouriteReorderMapper<T, R> implements Function {
   public final EvseMapViewModel viewModel;

   public FavouriteReorderMapper(EvseMapViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public Object apply(Object value) {
      kotlin.Pair pair = (kotlin.Pair)value;
      x1.m.b.i.d(pair, "pair");
      int from = ((Number)pair.getFirst()).intValue();
      int to = ((Number)pair.getSecond()).intValue();
      Object favourites = this.viewModel.dates.getValue();
      x1.m.b.i.b(favourites);
      x1.m.b.i.c(favourites, "favouritesCell.value!!");
      List reordered = x1.i.l.A((Collection)favourites);
      ArrayList list = (ArrayList)reordered;
      // moves the favourite id from the first position of the pair to the second
      list.add(to, Long.valueOf(((Number)list.remove(from)).longValue()));
      return reordered;
   }
}
