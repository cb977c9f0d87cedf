package app.charging.ui;

import kotlin.Unit;

import x1.m.b.i;

/**
 * Passes Unit through, checking it is not null.
 */
public final class UnitMapper<T, R> implements v1.c.h0.k {

    public static final UnitMapper INSTANCE = new UnitMapper<>();

    @Override
    public Object apply(Object it) {
        i.d((Unit) it, "it");

        return Unit.a;
    }

}
