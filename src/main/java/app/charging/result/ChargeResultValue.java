/*
 * Reads the String held by a Maybe.Present; the cast is unconditional, so any other Maybe fails
 * with ClassCastException.
 */
package app.charging.result;

import app.charging.Maybe;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ChargeResultValue<T, R> implements Function<Maybe, String> {

    public static final ChargeResultValue INSTANCE = new ChargeResultValue();

    @Override
    public final String apply(final Maybe it) {
        i.d(it, "it");
        return (String)((Maybe.Present)it).value;
    }
}
