/*
 * Ignores the incoming element and returns the size of the owner's elementList as it is when that
 * element arrives.
 */
package app.charging.ui;

import io.reactivex.functions.Function;
import x1.m.b.i;

public final class SourceMapper<T, R> implements Function {

    public final HistoryView owner;

    @Override
    public Object apply(Object it) {
        i.d(it, "it");
        return owner.elementList.getSize();
    }

    public SourceMapper(HistoryView streams) {
        this.owner = streams;
    }

}
