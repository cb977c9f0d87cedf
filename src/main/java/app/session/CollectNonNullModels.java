/*
 * Turns a Present list of charge cards into the list of their emaId values and skips any card
 * whose emaId is null.
 */
package app.session;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.time.duration.AuthId;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectNonNullModels<T, R> implements Function {
    public static final CollectNonNullModels INSTANCE = new CollectNonNullModels<>();

    @Override
    public Object apply(Object o) {
        ItemsOptional.Present it = (ItemsOptional.Present) o;
        x1.m.b.i.d(it, "it");
        Iterable items = it.items;
        Collection list = new ArrayList();
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            // Every item is cast to ChargerState.Present, so any other item type fails with
            // ClassCastException.
            ChargerState.Present cs = (ChargerState.Present) iterator.next();

            AuthId emaId = cs.emaId;

            // Example: cards with emaIds A, null and B give [A, B], and an empty item list gives
            // an empty list.
            if (emaId != null) list.add(emaId);

        }

        return (List) list;
    }
}
