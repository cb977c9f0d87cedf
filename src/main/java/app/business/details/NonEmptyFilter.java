/*
 * Rx predicate that passes only non-empty lists; the shared instance keeps empty country lists out
 * of the country zip.
 */
package app.business.details;

import java.util.List;

import io.reactivex.functions.Predicate;

public final class NonEmptyFilter<T> implements Predicate<List<? extends T>> {
    public static final NonEmptyFilter instance = new NonEmptyFilter();

    @Override
    public boolean test(List<? extends T> it) {
        return !it.isEmpty();
    }
}
