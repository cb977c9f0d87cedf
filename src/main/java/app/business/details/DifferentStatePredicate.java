package app.business.details;

/**
 * Passes only pairs whose previous and current selections differ, so repeats are dropped.
 */
public final class DifferentStatePredicate<T> implements v1.c.h0.m {
    public static final DifferentStatePredicate INSTANCE = new DifferentStatePredicate<>();

    @Override
    public boolean test(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        x1.m.b.i.d(pair, "it");
        return !x1.m.b.i.a((MapViewModel.SelectionState) pair.getFirst(), (MapViewModel.SelectionState) pair.getSecond());
    }
}
