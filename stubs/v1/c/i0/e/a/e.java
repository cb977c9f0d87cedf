// Bridge: obfuscated name for io.reactivex.internal.operators.completable.CompletableEmpty; hands on to it.
package v1.c.i0.e.a;

public final class e {
    private e() {
    }

    /** io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE */
    public static final io.reactivex.Completable a = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
}
