// Bridge: obfuscated name for io.reactivex.internal.disposables.DisposableHelper; hands on to it.
package v1.c.i0.a;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class b {
    private b() {
    }

    /** DisposableHelper.DISPOSED */
    public static final DisposableHelper DISPOSED = DisposableHelper.DISPOSED;

    /** DisposableHelper.dispose(field) */
    public static boolean c(AtomicReference<Disposable> field) {
        return DisposableHelper.dispose(field);
    }
}
