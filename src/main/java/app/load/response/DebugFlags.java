/*
 * Holds one global mutable boolean switch that starts false until some code sets it.
 */
package app.load.response;

public final class DebugFlags {

    public static boolean enabled;
}
