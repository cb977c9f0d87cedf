// Bridge: obfuscated name for kotlin.collections.CollectionsKt (listOf, listOfNotNull, throwCountOverflow); hands on to it.
package x1.i;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class h {
    private h() {
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> b(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> c(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOfNotNull(elements) */
    @SafeVarargs
    public static <T> List<T> d(T... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** CollectionsKt.throwCountOverflow() */
    public static void f() {
        CollectionsKt.throwCountOverflow();
    }
}
