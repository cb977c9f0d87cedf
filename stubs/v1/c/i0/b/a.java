// Bridge: obfuscated name for io.reactivex.internal.functions.Functions; hands on to it.
package v1.c.i0.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.LongConsumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import java.util.concurrent.Callable;

/**
 * c to g_4 are new method-reference objects, not the library's own, so RxJava's identity test of
 * an onError handler against Functions.ON_ERROR_MISSING takes e as a custom handler.
 */
public final class a {
    private a() {
    }

    /** Functions.EMPTY_RUNNABLE */
    public static final Runnable b_5 = Functions.EMPTY_RUNNABLE;

    /** Functions.EMPTY_ACTION */
    public static final Action c = Functions.EMPTY_ACTION::run;

    /** Functions.emptyConsumer() */
    public static final Consumer<Object> d = Functions.emptyConsumer()::accept;

    /** Functions.ON_ERROR_MISSING */
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING::accept;

    /** Functions.EMPTY_LONG_CONSUMER */
    public static final LongConsumer f = Functions.EMPTY_LONG_CONSUMER::accept;

    /** Functions.alwaysTrue() */
    public static final Predicate<Object> g_4 = Functions.alwaysTrue()::test;

    /** Functions.justCallable(value) and Functions.justFunction(value) in one object (Functions.JustValue). */
    public static final class p<T, U> implements Callable<U>, Function<T, U> {
        private final Callable<U> callable;
        private final io.reactivex.functions.Function<T, U> function;

        public p(U value) {
            this.callable = Functions.justCallable(value);
            this.function = Functions.justFunction(value);
        }

        @Override
        public U call() throws Exception {
            return callable.call();
        }

        @Override
        public U apply(T t) throws Exception {
            return function.apply(t);
        }
    }
}
