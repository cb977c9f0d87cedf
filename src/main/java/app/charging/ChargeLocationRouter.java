/*
 * Alias of LocationSessionControlRouter adding no members; ChargeSessionScreen implements it.
 */
package app.charging;

public interface ChargeLocationRouter extends LocationSessionControlRouter {
}
