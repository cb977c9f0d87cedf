/*
 * Builds exception text in two steps: builder starts it with a prefix, and appendMessage adds the
 * message of a cause and returns the finished string.
 */
package app.util.text;

/**
 * Shared steps that build exception messages.
 */
public final class StringOutlines {

    private StringOutlines() {
    }

    /** Starts a message with {@code prefix}, e.g. the name of the exception type. */
    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends the message of {@code cause} and returns the text. */
    public static String appendMessage(Throwable cause, StringBuilder builder) {
        // A cause with no message appends the text null, as StringBuilder does for a null String.
        builder.append(cause.getMessage());
        return builder.toString();
    }
}
