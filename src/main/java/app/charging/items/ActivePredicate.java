/*
 * Filter used by ActionViewModel's loading Completable: test casts each value to State and passes
 * only FAILURE, so a value that isn't a State throws ClassCastException.
 */
package app.charging.items;

import com.brinobex.presentation.mobile.viewmodel.State;

import io.reactivex.functions.Predicate;

import java.util.Objects;

public final class ActivePredicate<T> implements Predicate {
   public static final ActivePredicate INSTANCE = new ActivePredicate<>();

   @Override
   public boolean test(Object value) {
      State state = (State) value;
      return Objects.equals(state, StatefulViewModel.States.FAILURE);
   }
}
