/*
 * A shared, stateless RxJava filter that passes only Optional.Some values.
 */
package app.charging2;

import app.optional.Optional;

/**
 * Lets only chosen values through: an empty choice ({@link Optional.None}) is dropped.
 */
public final class IsSomePredicate implements io.reactivex.functions.Predicate<Object> {
    public static final IsSomePredicate INSTANCE = new IsSomePredicate();

    @Override
    public boolean test(Object value) {
        // Null and any value that is not an Optional fail the test too.
        return value instanceof Optional.Some;
    }
}
