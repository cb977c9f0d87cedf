/*
 * Rx predicate that passes a result state only when it equals the Confirmed singleton, so null and
 * any other state are filtered out.
 */
package app.addbankaccount;

import java.util.Objects;

import app.presentation.ResultState;
import io.reactivex.functions.Predicate;

public final class ActionEqualsFilter<T> implements Predicate {
  public static final ActionEqualsFilter INSTANCE = new ActionEqualsFilter<>();

  @Override
  public boolean test(Object o) {
    // Any input that is not a ResultState makes this cast throw ClassCastException.
    ResultState state = (ResultState) o;
    return Objects.equals(state, ResultState.Confirmed.INSTANCE);
  }
}
