// Bridge: obfuscated name for io.reactivex.schedulers.Schedulers; hands on to it.
package v1.c.o0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    private a() {
    }

    /** Schedulers.computation() */
    public static final Scheduler b = Schedulers.computation();

    /** Schedulers.io() */
    public static final Scheduler c = Schedulers.io();

    /** Schedulers.newThread() */
    public static final Scheduler d_4 = Schedulers.newThread();
}
