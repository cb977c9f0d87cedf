package app.subscription.countries;

import app.account.EmailResult;
import app.account.NewUser;
import app.account.Toggle;
import app.time.duration.Email;

import io.reactivex.Observable;

/**
 * Only logout and setEmail return v1.c.b. Every other single-result call returns v1.c.x.
 */
public interface UserRepository {
    io.reactivex.Single<Toggle> createUser(NewUser newUser);

    io.reactivex.Single<Toggle> fetchToggle(Email email);

    Observable<Boolean> observeLoggedIn();

    io.reactivex.Completable logout();

    io.reactivex.Completable setEmail(Email email, String code);

    io.reactivex.Single<EmailResult> verifyEmail(String email, String code);

    io.reactivex.Single<EmailResult> requestEmailChange(String email, String password);
}
