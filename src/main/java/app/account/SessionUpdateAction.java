/*
 * Defines a session update as a Completable returned by invoke.
 */
package app.account;

public interface SessionUpdateAction {
    io.reactivex.Completable invoke();
}
