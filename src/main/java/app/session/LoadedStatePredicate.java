package app.session;

import app.charging.session.Result;
import v1.c.h0.m;
import x1.m.b.i;

/**
 * Passes only Result.Some, so the later cast to Some holds.
 */
public final class LoadedStatePredicate<T> implements m {
    public static final LoadedStatePredicate INSTANCE = new LoadedStatePredicate();

    @Override
    public boolean test(Object obj) {
        Result result = (Result) obj;
        i.d(result, "it");
        return result instanceof Result.Some;
    }
}
