/*
 * Maps any incoming value to the shared UiEvent.INSTANCE, turning any stream into a stream of
 * UiEvent.
 */
package app.charging.ui;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.functions.Function;

public final class UiEventMapper<T, R> implements Function {
   public static final UiEventMapper INSTANCE = new UiEventMapper<>();

   @Override
   public Object apply(Object it) {
      return UiEvent.INSTANCE;
   }
}
