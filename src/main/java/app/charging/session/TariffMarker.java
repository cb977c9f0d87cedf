/*
 * Declares an interface with no members; implementing types take on no methods from it.
 */
package app.charging.session;

public interface TariffMarker {
}
