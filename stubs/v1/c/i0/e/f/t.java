// Bridge: obfuscated name for io.reactivex.internal.operators.single.SingleNever; hands on to it.
package v1.c.i0.e.f;

public final class t {
    private t() {
    }

    /** io.reactivex.internal.operators.single.SingleNever.INSTANCE */
    public static final io.reactivex.Single<Object> a = io.reactivex.internal.operators.single.SingleNever.INSTANCE;
}
