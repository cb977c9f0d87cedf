/*
 * Static helpers for building strings in begin, append, end order: start a builder with a prefix,
 * append a last value and a suffix, or join and format text.
 */
package app.common.text.builders;

import java.util.Arrays;
import java.util.Objects;

/**
 * The string building steps that generated toString() methods and string templates share.
 */
public final class StringBuilders {

    /**
     * The private constructor means only the static methods are used.
     */
    private StringBuilders() {
    }

    /** Starts a builder with the given prefix, e.g. {@code "Route(from="}. */
    public static StringBuilder begin(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Same as {@link #begin}. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends the last value and the closing suffix and returns the text. */
    public static String endWithBoolean(StringBuilder builder, boolean value, String suffix) {
        // Worked example: begin("Route(from=") followed by endWithBoolean(b, true, ")") gives
        // "Route(from=true)".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the last value and the closing suffix and returns the text. */
    public static String endWithString(StringBuilder builder, String value, String suffix) {
        // A null value is appended as the text null, as StringBuilder does.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Joins the three strings in order. A null argument appears as null in the result.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * {@code String.format(pattern, args)} with the first {@code count} arguments, in the default
     * locale; {@code message} names the call when the result is checked.
     */
    public static String formatChecked(Object[] args, int count, String pattern, String message) {
        // copyOf keeps the first count arguments and pads with nulls if count is larger than
        // args.length; a negative count throws. For example, args of length 3 with count 2 passes
        // only two values, so a pattern with three %s throws.
        String result = String.format(pattern, Arrays.copyOf(args, count));
        return Objects.requireNonNull(result, message);
    }
}
