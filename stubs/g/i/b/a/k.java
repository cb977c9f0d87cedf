// Bridge: obfuscated name for com.google.common.base.VerifyException; hands on to it.
package g.i.b.a;

import com.google.common.base.VerifyException;

public class k extends VerifyException {
    public k(String message) {
        super(message);
    }

    public k(String message, Throwable cause) {
        super(message, cause);
    }
}
