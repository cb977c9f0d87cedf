/*
 * Predicate that keeps only Maybe.Present values, so Absent results are dropped from any stream it
 * filters.
 */
package app.charging.result;

import app.charging.Maybe;
import io.reactivex.functions.Predicate;

import x1.m.b.i;

public final class ChargeStateFilter<T> implements Predicate<Maybe> {

    public static final ChargeStateFilter INSTANCE = new ChargeStateFilter();

    @Override
    public final boolean test(final Maybe it) {
        i.d(it, "it");
        return it instanceof Maybe.Present;
    }
}
