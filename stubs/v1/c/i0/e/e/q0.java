// Bridge: obfuscated name for io.reactivex.internal.operators.observable.ObservableNever; hands on to it.
package v1.c.i0.e.e;

public final class q0 {
    private q0() {
    }

    /** io.reactivex.internal.operators.observable.ObservableNever.INSTANCE */
    public static final io.reactivex.Observable<Object> a = io.reactivex.internal.operators.observable.ObservableNever.INSTANCE;
}
