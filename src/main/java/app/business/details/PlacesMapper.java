/*
 * RxJava function that maps each favourites list to the result of saving it, so the stream carries
 * on with whatever save returns.
 */
package app.business.details;

import io.reactivex.functions.Function;
import java.util.List;

/**
 * Saves each reordered favourites list through the view model's favourites use case.
 */
public final class PlacesMapper<T, R> implements Function {
   public final EvseMapViewModel viewModel;

   public PlacesMapper(EvseMapViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object apply(Object value) {
      // As in the consumer, the cast checks only the List type, not its elements.
      List<Long> favourites = (List<Long>) value;
      x1.m.b.i.d(favourites, "it");
      return this.viewModel.setFavourites.save(favourites);
   }
}
