// Bridge: obfuscated name for kotlin.text.StringsKt; hands on to it.
package x1.r;

import java.util.List;
import kotlin.text.StringsKt;

public final class h {
    private h() {
    }

    /** StringsKt.contains(text, other, ignoreCase); a set bit 2 of mask takes the default ignoreCase = false */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }

    /** StringsKt.indexOf(text, string, startIndex, ignoreCase); mask bits 2 and 4 take the defaults 0 and false */
    public static int h(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.isBlank(text) */
    public static boolean j(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.replace(text, oldValue, newValue, ignoreCase); mask bit 4 takes the default ignoreCase = false */
    public static String m(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.split(text, delimiters, ignoreCase, limit); mask bits 2 and 4 take the defaults false and 0 */
    public static List<String> o(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
