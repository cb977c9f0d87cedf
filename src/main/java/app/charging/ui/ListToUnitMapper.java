/*
 * Shared and stateless; it casts each element to List and returns Unit, so only the fact that a
 * list arrived is passed on.
 */
package app.charging.ui;

import io.reactivex.functions.Function;
import java.util.List;

import kotlin.Unit;

import x1.m.b.i;

public final class ListToUnitMapper<T, R> implements Function {

    public static final ListToUnitMapper INSTANCE = new ListToUnitMapper<>();

    @Override
    public Object apply(Object it) {
        i.d((List) it, "it");

        return Unit.INSTANCE;
    }

}
