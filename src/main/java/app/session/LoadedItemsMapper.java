/*
 * Maps a loaded Result to the ids of its session entities, in iteration order. The Result must be
 * Result.Some holding SessionEntity items; any other Result makes the cast throw
 * ClassCastException. The new list is presized to the collection's size, or to 10 for a
 * non-Collection Iterable.
 */
package app.session;

import app.charging.session.Result;
import app.charging.session.SessionEntity;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import x1.m.b.i;

public final class LoadedItemsMapper<T, R> implements Function {
    public static final LoadedItemsMapper INSTANCE = new LoadedItemsMapper();

    @Override
    public Object apply(Object obj) {
        Result result = (Result) obj;
        i.d(result, "it");
        Iterable list = (Iterable) ((Result.Some) result).value;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((SessionEntity) it.next()).id);
        }
        return arrayList;
    }
}
