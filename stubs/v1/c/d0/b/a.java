// Bridge: obfuscated name for io.reactivex.android.schedulers.AndroidSchedulers; hands on to it.
package v1.c.d0.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
