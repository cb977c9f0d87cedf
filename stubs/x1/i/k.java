// Bridge: obfuscated name for kotlin.collections.CollectionsKt (MutableCollections: addAll, removeAll); hands on to it.
package x1.i;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k {
    private k() {
    }

    /** CollectionsKt.addAll(collection, elements) */
    public static <T> boolean i(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** CollectionsKt.removeAll(list, predicate) */
    public static <T> boolean k(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
