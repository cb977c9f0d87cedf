// Bridge: obfuscated name for kotlin.collections.CollectionsKt (collectionSizeOrDefault); hands on to it.
package x1.i;

import kotlin.collections.CollectionsKt;

public final class i {
    private i() {
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, defaultSize) */
    public static <T> int h(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
