/*
 * Stateless map step that turns any list into Unit; one shared INSTANCE suffices because it holds
 * no fields.
 */
package app.place.usecase.impl;

import io.reactivex.functions.Function;
import java.util.List;

import kotlin.Unit;

import x1.m.b.i;

public final class ToUnit<T, R> implements Function {

   public static final ToUnit INSTANCE = new ToUnit<>();

   @Override
   public Object apply(Object o) {
      i.d((List)o, "it");
      return Unit.INSTANCE;
   }
}
