// Bridge: obfuscated name for io.reactivex.internal.operators.completable.CompletableNever; hands on to it.
package v1.c.i0.e.a;

public final class l {
    private l() {
    }

    /** io.reactivex.internal.operators.completable.CompletableNever.INSTANCE */
    public static final io.reactivex.Completable a = io.reactivex.internal.operators.completable.CompletableNever.INSTANCE;
}
