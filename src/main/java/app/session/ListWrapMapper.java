/*
 * Wraps every emitted list, empty ones included, in Required.Present, so this mapper never yields
 * an absent value.
 */
package app.session;

import app.optional.Required;
import io.reactivex.functions.Function;
import java.util.List;
import x1.m.b.i;

public final class ListWrapMapper<T, R> implements Function {
    public static final ListWrapMapper INSTANCE = new ListWrapMapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        i.d(list, "it");
        return new Required.Present(list);
    }
}
