/*
 * Predicate that lets only Optional.Some values through, so the following SelectedLocationIdMapper
 * can cast without checking.
 */
package app.lanlevia.location;

import app.optional.Optional;
import io.reactivex.functions.Predicate;

public final class SelectedLocationFilter<T> implements Predicate {

    public static final SelectedLocationFilter instance = new SelectedLocationFilter<>();

    @Override
    public boolean test(Object obj) {
        Optional optional = (Optional) obj;

        x1.m.b.i.d(optional, "it");
        return optional instanceof Optional.Some;
    }
}
