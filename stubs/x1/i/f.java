// Bridge: obfuscated name for kotlin.collections.MapsKt / ArraysKt; hands on to them.
package x1.i;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

public final class f {
    private f() {
    }

    /** ArraysKt.copyOfRange(bytes, fromIndex, toIndex) */
    public static byte[] c(byte[] bytes, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }

    /** MapsKt.mapOf(pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> d(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** MapsKt.plus(map, pair) */
    public static <K, V> Map<K, V> e(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        return MapsKt.plus(map, pair);
    }

    /** ArraysKt.plus(bytes, elements) */
    public static byte[] g(byte[] bytes, byte[] elements) {
        return ArraysKt.plus(bytes, elements);
    }
}
