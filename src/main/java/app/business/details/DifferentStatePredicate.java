/*
 * Stateless predicate over (previous, current) SelectionState pairs, like those
 * DistinctPairAccumulator builds. It returns the negated result of testing the two halves against
 * each other, and an input that is not a kotlin.Pair fails the cast.
 */
package app.business.details;

import io.reactivex.functions.Predicate;

public final class DifferentStatePredicate<T> implements Predicate {
    public static final DifferentStatePredicate INSTANCE = new DifferentStatePredicate<>();

    @Override
    public boolean test(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        x1.m.b.i.d(pair, "it");
        return !x1.m.b.i.a((MapViewModel.SelectionState) pair.getFirst(), (MapViewModel.SelectionState) pair.getSecond());
    }
}
