package app.place.usecase;

import com.brinobex.domain.search.model.Place;

import v1.c.x;

public interface AddHistoryPlace {

   /**
    * puts place at the head of the history and emits that same place
    */
   x<Place> addHistoryPlace(Place place);
}
