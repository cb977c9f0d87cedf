/*
 * Wraps a Mapper as a one-argument Kotlin function that maps a whole list item by item, keeping
 * the input order in a new list.
 */
package app.core.data.mapper;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ListMapperFunction extends Lambda implements Function1 {
    public final Mapper mapper;

    public ListMapperFunction(Mapper mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        Iterable list = (List) value;
        i.d(list, "it");
        // Presizes the result to the list's size. An empty input yields a new empty list, and map
        // is never called.
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            mapped.add(this.mapper.map(item));
        }
        return mapped;
    }
}
