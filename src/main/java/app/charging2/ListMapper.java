/*
 * Converts a list into a new list by applying the presenter's toListConnectorsGroup function to
 * each item, keeping their order. An empty input gives an empty list.
 */
package app.charging2;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class ListMapper<T, R> implements Function {
    public final LocationsLoader owner;

    public ListMapper(LocationsLoader locationsLoader) {
        this.owner = locationsLoader;
    }

    @Override
    public Object apply(Object o) {
        Iterable list = (List) o;
        x1.m.b.i.d(list, "it");
        Function1 function1 = this.owner.presenter.toListConnectorsGroup;
        // The list is presized to the input's size when the input is a collection, otherwise to
        // 10.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            arrayList.add(function1.invoke(item));
        }
        return arrayList;
    }
}
