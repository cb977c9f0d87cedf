/*
 * Declares an enum with three constants: ALL, HOME and PUBLIC.
 */
package app.charging.items;

public enum AccessFilter {
    ALL,
    HOME,
    PUBLIC
}
