// Bridge: obfuscated name for io.reactivex.internal.disposables.EmptyDisposable; hands on to it.
package v1.c.i0.a;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class c {
    private c() {
    }

    /** EmptyDisposable.INSTANCE */
    public static final EmptyDisposable INSTANCE = EmptyDisposable.INSTANCE;
}
