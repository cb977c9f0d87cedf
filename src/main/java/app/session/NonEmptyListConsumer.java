/*
 * Forwards each non-empty list to the pull consumer reached through the outer StreamInitializer;
 * empty lists are dropped, so that consumer never receives one from here.
 */
package app.session;

import io.reactivex.functions.Consumer;
import java.util.List;
import x1.m.b.i;

public final class NonEmptyListConsumer<T> implements Consumer {
    public final StreamInitializer outer;

    public NonEmptyListConsumer(StreamInitializer vehicleSearchResultStreamImpl) {
        this.outer = vehicleSearchResultStreamImpl;
    }

    @Override
    public void accept(Object obj) throws Exception {
        List list = (List) obj;
        i.c(list, "it");
        if (!list.isEmpty()) {
            this.outer.this$0.pull.accept(list);
        }
    }
}
