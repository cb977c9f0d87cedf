package app.business.details;

import app.config.Defaults;
import com.brinobex.presentation.view.event.UiEvent;

/**
 * Maps every UI event to the shared default check value, dropping the event's contents.
 */
public final class UiEventToNoneMapper<T, R> implements v1.c.h0.k {
   public static final UiEventToNoneMapper INSTANCE = new UiEventToNoneMapper<>();

   @Override
   public Object apply(Object value) {
      x1.m.b.i.d((UiEvent)value, "it");
      return Defaults.DEFAULT_CHECK;
   }
}
