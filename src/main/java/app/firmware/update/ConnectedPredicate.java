/*
 * Lets through only Required values equal to Required.Missing.INSTANCE; any Present value fails
 * the test.
 */
package app.firmware.update;

import app.optional.Required;
import io.reactivex.functions.Predicate;

public final class ConnectedPredicate<T> implements Predicate {

    public static final ConnectedPredicate INSTANCE = new ConnectedPredicate<>();

    @Override
    public boolean test(Object o) {
        Required required = (Required) o;
        x1.m.b.i.d(required, "it");
        return x1.m.b.i.a(required, Required.Missing.INSTANCE);
    }
}
