// Bridge: obfuscated name for io.reactivex.internal.util.ExceptionHelper; hands on to it.
package v1.c.i0.j;

import io.reactivex.internal.util.ExceptionHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class f {
    private f() {
    }

    /** ExceptionHelper.addThrowable(field, exception) */
    public static boolean a(AtomicReference<Throwable> field, Throwable exception) {
        return ExceptionHelper.addThrowable(field, exception);
    }

    /** ExceptionHelper.terminate(field) */
    public static Throwable b(AtomicReference<Throwable> field) {
        return ExceptionHelper.terminate(field);
    }
}
