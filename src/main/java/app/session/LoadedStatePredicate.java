/*
 * Passes only Result.Some values, so a following step may cast to Some; every other Result subtype
 * is filtered out.
 */
package app.session;

import app.charging.session.Result;
import io.reactivex.functions.Predicate;
import x1.m.b.i;

public final class LoadedStatePredicate<T> implements Predicate {
    public static final LoadedStatePredicate INSTANCE = new LoadedStatePredicate();

    @Override
    public boolean test(Object obj) {
        Result result = (Result) obj;
        i.d(result, "it");
        return result instanceof Result.Some;
    }
}
