/*
 * Holds one global mutable boolean switch that defaults to false and is shared by every reader.
 */
package app.load.response;

public final class StrictFlags {

    public static boolean enabled;
}
