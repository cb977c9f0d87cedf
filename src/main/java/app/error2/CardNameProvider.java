/*
 * Contract for turning an integer card index into a display name string.
 */
package app.error2;

public interface CardNameProvider {
    String getCardName(int index);
}
