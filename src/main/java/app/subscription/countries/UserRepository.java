/*
 * Manages user accounts: it creates a user, fetches a toggle by email, streams the logged-in flag,
 * logs in and out, and resets or sets a password with an activation code.
 */
package app.subscription.countries;

import app.account.EmailResult;
import app.account.NewUser;
import app.account.Toggle;
import app.time.duration.Email;

import io.reactivex.Observable;

/**
 * Only logout and login return v1.c.b. Every other single-result call returns v1.c.x.
 */
public interface UserRepository {
    io.reactivex.Single<Toggle> createUser(NewUser newUser);

    io.reactivex.Single<Toggle> fetchToggle(Email email);

    Observable<Boolean> observeLoggedIn();

    io.reactivex.Completable logout();

    io.reactivex.Completable login(Email email, String password);

    /**
     * password comes before activationCode; both are String, so swapping them still compiles.
     */
    io.reactivex.Single<EmailResult> resetPassword(String password, String activationCode);

    io.reactivex.Single<EmailResult> setPassword(String password, String activationCode);
}
