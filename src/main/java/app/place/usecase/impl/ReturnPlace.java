/*
 * Map step that discards the incoming list and emits the place captured at construction, so a
 * history write answers with the added place.
 */
package app.place.usecase.impl;

import com.brinobex.domain.search.model.Place;
import io.reactivex.functions.Function;

import java.util.List;

import x1.m.b.i;

public final class ReturnPlace<T, R> implements Function {

   public final Place place;

   @Override
   public Object apply(Object o) {
      i.d((List)o, "it");
      return this.place;
   }

   public ReturnPlace(Place place) {

      this.place = place;
   }
}
