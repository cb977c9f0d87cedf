// Bridge: obfuscated name for kotlin.text.Charsets; hands on to it.
package x1.r;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a {
    private a() {
    }

    /** Charsets.UTF_8 */
    public static final Charset a = Charsets.UTF_8;
}
