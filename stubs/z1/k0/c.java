// Bridge: obfuscated name for okhttp3.internal.Util; hands on to it.
package z1.k0;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class c {
    private c() {
    }

    /** Util.checkDuration(name, duration, unit) */
    public static int d(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
