package app.charging.result;

import app.charging.Maybe;

import v1.c.h0.k;

import x1.m.b.i;

/**
 * Unwraps a Present value as a String; an Absent value throws ClassCastException, so filter first
 * with ChargeStateFilter.
 */
public final class ChargeResultValue<T, R> implements k<Maybe, String> {

    public static final ChargeResultValue INSTANCE = new ChargeResultValue();

    @Override
    public final String apply(final Maybe it) {
        i.d(it, "it");
        return (String)((Maybe.Present)it).value;
    }
}
