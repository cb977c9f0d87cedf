/*
 * Static helpers that join labels and int values by plain string concatenation, with no separators
 * added.
 */
package app.support.text;

/**
 * Builds log messages: a builder started with a label, or a label followed by its values.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder start(String label) {
        return new StringBuilder().append(label);
    }

    public static String labelWithInt(String label, int value) {
        return label + value;
    }

    /**
     * Parts are joined exactly as given, so labelWithFields("w=", 2, ", h=", 5) gives "w=2, h=5".
     */
    public static String labelWithFields(String label, int value, String secondLabel, int secondValue) {
        return label + value + secondLabel + secondValue;
    }
}
