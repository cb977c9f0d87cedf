/*
 * Shared and stateless; it casts each element to Unit and returns the constant Unit.a for every
 * input.
 */
package app.charging.ui;

import io.reactivex.functions.Function;
import kotlin.Unit;

import x1.m.b.i;

public final class UnitMapper<T, R> implements Function {

    public static final UnitMapper INSTANCE = new UnitMapper<>();

    @Override
    public Object apply(Object it) {
        i.d((Unit) it, "it");

        return Unit.a;
    }

}
