// Bridge: obfuscated name for com.google.common.base.Verify; hands on to it.
package g.i.b.a;

import com.google.common.base.Verify;

public final class j {
    private j() {
    }

    /** Verify.verify(expression, errorMessageTemplate, p1) */
    public static void a(boolean expression, String errorMessageTemplate, Object p1) {
        Verify.verify(expression, errorMessageTemplate, p1);
    }
}
