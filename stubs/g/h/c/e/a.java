// Bridge: obfuscated name for com.facebook.common.logging.FLog; hands on to it.
package g.h.c.e;

import com.facebook.common.logging.FLog;

public final class a {
    private a() {
    }

    /** FLog.w(cls, msg) */
    public static void j(Class<?> cls, String msg) {
        FLog.w(cls, msg);
    }
}
