// Bridge: obfuscated name for io.reactivex.internal.util.ErrorMode; hands on to it.
package v1.c.i0.j;

import io.reactivex.internal.util.ErrorMode;

public final class e {
    private e() {
    }

    /** ErrorMode.IMMEDIATE */
    public static final ErrorMode IMMEDIATE = ErrorMode.IMMEDIATE;
}
