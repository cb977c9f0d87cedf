/*
 * Slides a two-item window over SelectionState values. Given the last pair (A, B) and a new state
 * C, it returns (B, C) and drops A, so each result holds the previous and current state for
 * DifferentStatePredicate and StateTransitionConsumer.
 */
package app.business.details;

import io.reactivex.functions.BiFunction;

public final class DistinctPairAccumulator<T1, T2, R> implements BiFunction {
    public static final DistinctPairAccumulator INSTANCE = new DistinctPairAccumulator<>();

    @Override
    public Object apply(Object o, Object o1) {
        kotlin.Pair pair = (kotlin.Pair) o;
        MapViewModel.SelectionState selectionState = (MapViewModel.SelectionState) o1;
        x1.m.b.i.d(pair, "acc");
        x1.m.b.i.d(selectionState, "it");
        return new kotlin.Pair<>(pair.getSecond(), selectionState);
    }
}
