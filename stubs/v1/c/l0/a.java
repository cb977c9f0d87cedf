// Bridge: obfuscated name for a merged static bag (io.reactivex.plugins.RxJavaPlugins, io.reactivex.rxkotlin.DisposableKt, kotlin stdlib facades); hands on to them.
package v1.c.l0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.DisposableKt;
import java.io.Closeable;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.DebugStringsKt;

/**
 * Static helpers that each pass their arguments straight to one Kotlin standard library,
 * kotlinx.coroutines, RxJava or RxKotlin function, or to Math.multiplyExact, and return its result
 * where it has one. D takes the Random first and the range second, the reverse of the order
 * RangesKt.random takes them.
 */
public final class a {
    private a() {
    }

    /** kotlin.LazyKt.lazy(initializer) */
    public static <T> Lazy<T> A(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** kotlin.collections.MapsKt.mapCapacity(expectedSize) */
    public static int B(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** kotlin.ranges.RangesKt.random(range, random) */
    public static int D(Random random, IntRange range) {
        return RangesKt.random(range, random);
    }

    /** io.reactivex.plugins.RxJavaPlugins.onError(error) */
    public static void E(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** java.lang.Math.multiplyExact(x, y) */
    public static long M(long x, long y) {
        return Math.multiplyExact(x, y);
    }

    /** kotlin.collections.ArraysKt.sliceArray(bytes, indices) */
    public static byte[] Q(byte[] bytes, IntRange indices) {
        return ArraysKt.sliceArray(bytes, indices);
    }

    /** kotlin.collections.ArraysKt.take(bytes, n) */
    public static List<Byte> V(byte[] bytes, int n) {
        return ArraysKt.take(bytes, n);
    }

    /** kotlin.collections.ArraysKt.toList(array) */
    public static <T> List<T> Z(T[] array) {
        return ArraysKt.toList(array);
    }

    /** io.reactivex.rxkotlin.DisposableKt.addTo(disposable, compositeDisposable) */
    public static Disposable b(Disposable disposable, CompositeDisposable compositeDisposable) {
        return DisposableKt.addTo(disposable, compositeDisposable);
    }

    /** kotlin.ranges.RangesKt.until(from, to) */
    public static IntRange b0(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** kotlin.text.StringsKt.appendElement(appendable, element, transform) */
    public static <T> void c(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) {
        StringsKt.appendElement(appendable, element, transform);
    }

    /** kotlin.io.CloseableKt.closeFinally(closeable, cause) */
    public static void g(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.comparisons.ComparisonsKt.compareValues(a, b) */
    public static <T extends Comparable<?>> int i(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** kotlin.collections.ArraysKt.contains(array, element) */
    public static <T> boolean j(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    /** kotlinx.coroutines.DebugStringsKt.getHexAddress(value) */
    public static String p(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    /** kotlin.collections.ArraysKt.indexOf(array, element) */
    public static <T> int t(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }

    /** kotlin.collections.ArraysKt.last(array) */
    public static <T> T z(T[] array) {
        return ArraysKt.last(array);
    }
}
