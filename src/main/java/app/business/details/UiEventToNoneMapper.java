/*
 * Shared stateless Rx mapping function that maps each UiEvent to the constant
 * Defaults.DEFAULT_CHECK, so downstream depends only on the event's arrival.
 */
package app.business.details;

import app.config.Defaults;
import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Function;

public final class UiEventToNoneMapper<T, R> implements Function {
   public static final UiEventToNoneMapper INSTANCE = new UiEventToNoneMapper<>();

   @Override
   public Object apply(Object value) {
      x1.m.b.i.d((UiEvent)value, "it");
      return Defaults.DEFAULT_CHECK;
   }
}
