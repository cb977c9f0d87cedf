// Bridge: obfuscated name for org.joda.time.format.DateTimeFormat; hands on to it.
package b2.a.a.o;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class a {
    private a() {
    }

    /** DateTimeFormat.forPattern(pattern) */
    public static DateTimeFormatter a(String pattern) {
        return DateTimeFormat.forPattern(pattern);
    }
}
