/*
 * An Rx mapping function that returns its input unchanged after casting it to Unit; other input
 * types throw ClassCastException.
 */
package app.charging.ui;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class UnitMapper<T, R> implements Function {

    public static final UnitMapper INSTANCE = new UnitMapper<>();

    @Override
    public Object apply(Object o) {
        Unit unit = (Unit) o;
        return unit;
    }
}
