/*
 * Tests an Optional and returns true only for Optional.None; a Some gives false, and a
 * non-Optional input throws ClassCastException.
 */
package app.repository;

import app.optional.Optional;

import io.reactivex.functions.Predicate;

public final class IsValuePredicate<T> implements Predicate {
    public final static IsValuePredicate INSTANCE = new IsValuePredicate<>();

    @Override
    public final boolean test(Object o) {
        Optional it = (Optional) o;
        return it instanceof Optional.None;
    }
}
