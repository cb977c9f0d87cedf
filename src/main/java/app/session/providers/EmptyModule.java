/*
 * Declares no members, so an instance carries no state or behaviour.
 */
package app.session.providers;

public final class EmptyModule {

}
