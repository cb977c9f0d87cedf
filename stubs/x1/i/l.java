// Bridge: obfuscated name for kotlin.collections.CollectionsKt; hands on to it.
package x1.i;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers that each pass straight through to one kotlin.collections function. Only p does
 * more: for each joinToString argument whose mask bit is set, it uses the library default instead,
 * so a mask of 1 gives the separator ", " whatever separator was passed.
 */
public final class l {
    private l() {
    }

    /** CollectionsKt.toMutableList(iterable) */
    public static <T> List<T> A(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** CollectionsKt.take(iterable, n) */
    public static <T> List<T> l(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** CollectionsKt.first(list) */
    public static <T> T n(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.firstOrNull(list) */
    public static <T> T o(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform); a set bit
     * of mask (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform) takes the default.
     */
    public static <T> String p(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** CollectionsKt.last(list) */
    public static <T> T q(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** CollectionsKt.minOrNull(iterable) */
    public static <T extends Comparable<? super T>> T r(Iterable<? extends T> iterable) {
        return CollectionsKt.minOrNull(iterable);
    }

    /** CollectionsKt.plus(iterable, element) */
    public static <T> List<T> t(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.plus(iterable, element);
    }

    /** CollectionsKt.sortedWith(iterable, comparator) */
    public static <T> List<T> u(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** CollectionsKt.toByteArray(bytes) */
    public static byte[] v(Collection<Byte> bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    /** CollectionsKt.toHashSet(iterable) */
    public static <T> HashSet<T> x(Iterable<? extends T> iterable) {
        return CollectionsKt.toHashSet(iterable);
    }

    /** CollectionsKt.toList(iterable) */
    public static <T> List<T> y(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
