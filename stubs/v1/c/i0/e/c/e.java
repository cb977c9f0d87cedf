// Bridge: obfuscated name for io.reactivex.internal.operators.maybe.MaybeEmpty; hands on to it.
package v1.c.i0.e.c;

public final class e {
    private e() {
    }

    /** io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE */
    public static final io.reactivex.Maybe<Object> a = io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE;
}
