// Bridge: obfuscated name for org.joda.time.format.ISODateTimeFormat; hands on to it.
package b2.a.a.o;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class h {
    private h() {
    }

    /** ISODateTimeFormat.dateTime() */
    public static final DateTimeFormatter F = ISODateTimeFormat.dateTime();
}
