/*
 * Turns a list of connector groups into the presenter's list form by applying the presenter's
 * listConnectorsGroupMapper to each element in order. LocationDispatcher uses it inside the chain
 * it builds for Detailed locations.
 */
package app.charging.flow;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class ConnectorListMapper<T, R> implements Function {
    public final LocationDispatcher dispatcher;

    public ConnectorListMapper(LocationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        List list = (List) obj;
        i.d(list, "it");
        Function1 groupMapper = this.dispatcher.scope.presenter.listConnectorsGroupMapper;
        // The capacity comes from the list's size. An empty input yields an empty result, and no
        // element is skipped or reordered.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(groupMapper.invoke(it.next()));
        }
        return arrayList;
    }
}
