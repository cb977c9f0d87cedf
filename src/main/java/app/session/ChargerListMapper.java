/*
 * Wraps each emitted list unchanged in a new EditionSelector, whatever its length; an empty list
 * is passed through as is.
 */
package app.session;

import app.core.data.mapper.EditionSelector;
import io.reactivex.functions.Function;
import java.util.List;
import x1.m.b.i;

public final class ChargerListMapper<T, R> implements Function {
    public static final ChargerListMapper INSTANCE = new ChargerListMapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        i.d(list, "it");
        return new EditionSelector(list);
    }
}
