/*
 * Shared and stateless, used by AddButtonPresenter; each element, such as a click event, is
 * replaced by Unit.INSTANCE.
 */
package app.charging.ui;

import io.reactivex.functions.Function;
import kotlin.Unit;

import x1.m.b.i;

public final class ViewToUnitMapper<T, R> implements Function {

    public static final ViewToUnitMapper INSTANCE = new ViewToUnitMapper<>();

    @Override
    public Object apply(Object it) {
        i.d(it, "it");

        return Unit.INSTANCE;
    }

}
