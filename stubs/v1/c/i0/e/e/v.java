// Bridge: obfuscated name for io.reactivex.internal.operators.observable.ObservableEmpty; hands on to it.
package v1.c.i0.e.e;

public final class v {
    private v() {
    }

    /** io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE */
    public static final io.reactivex.Observable<Object> a = io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE;
}
