/*
 * RxJava consumer holding the map view model. Each list it receives is forwarded, unchanged, to
 * the view model's dates field.
 */
package app.business.details;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Keeps each reordered favourites list in the view model's favourites cell, so the next move
 * starts from the order the user sees.
 */
public final class FavoritesReorderConsumer<T> implements Consumer {
   public final EvseMapViewModel viewModel;

   public FavoritesReorderConsumer(EvseMapViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   @SuppressWarnings("unchecked")
   public void accept(Object value) {
      // The cast only checks that the value is a List; the types of its elements are not checked
      // here.
      List<Long> favourites = (List<Long>) value;
      x1.m.b.i.d(favourites, "it");
      this.viewModel.dates.accept(favourites);
   }
}
