/*
 * Passes only Required values that are Present, so a missing customer leaves sync() with nothing
 * to send.
 */
package app.repository;

import app.optional.Required;

import io.reactivex.functions.Predicate;

public final class PresentUserPredicate<T> implements Predicate {
    public static final PresentUserPredicate INSTANCE = new PresentUserPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Required required = (Required) obj;
        return required instanceof Required.Present;
    }
}
