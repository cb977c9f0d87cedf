package app.charging.ui;

import x1.m.b.i;

/**
 * Ignores the trigger and emits the current element list of the owning view.
 */
public final class SourceMapper<T, R> implements v1.c.h0.k {

    public final HistoryViewStreams owner;

    @Override
    public Object apply(Object it) {
        i.d(it, "it");
        return owner.this$0.elementList.b();
    }

    public SourceMapper(HistoryViewStreams streams) {
        this.owner = streams;
    }

}
