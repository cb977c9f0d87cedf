// Bridge: obfuscated name for io.reactivex.internal.functions.ObjectHelper; hands on to it.
package v1.c.i0.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b {
    private b() {
    }

    /** ObjectHelper.verifyPositive(value, paramName) */
    public static int b(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
