package app.place.usecase;

import kotlin.Unit;

import v1.c.x;

public interface ClearHistoryPlaces {

   /**
    * clears the stored place history and emits Unit once the write has emitted
    */
   x<Unit> invoke();
}
