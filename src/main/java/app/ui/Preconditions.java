/*
 * Static state check that throws IllegalStateException with the given message when a condition is
 * false; the class is never instantiated.
 */
package app.ui;

/**
 * State checks of the screens.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws IllegalStateException with {@code message} when {@code condition} does not hold. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
