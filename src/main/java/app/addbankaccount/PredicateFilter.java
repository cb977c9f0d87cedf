/*
 * Rx predicate that passes only ResultState values equal to ResultState.Idle.INSTANCE; it holds no
 * state, so the shared instance can be reused.
 */
package app.addbankaccount;

import java.util.Objects;

import app.presentation.ResultPresenter.ResultState;

import io.reactivex.functions.Predicate;

public final class PredicateFilter<T> implements Predicate<ResultState> {
    public static final PredicateFilter instance = new PredicateFilter<>();

    @Override
    public boolean test(ResultState resultState) {
        // Objects.equals makes a null state yield false instead of throwing.
        return Objects.equals(resultState, ResultState.Idle.INSTANCE);
    }
}
