/*
 * Empty class with no members, used only as a type.
 */
package app.api.internal;

public class Marker {
}
