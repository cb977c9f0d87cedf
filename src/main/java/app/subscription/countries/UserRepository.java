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
    v1.c.x<Toggle> createUser(NewUser newUser);

    v1.c.x<Toggle> fetchToggle(Email email);

    Observable<Boolean> observeLoggedIn();

    v1.c.b logout();

    v1.c.b setEmail(Email email, String code);

    v1.c.x<EmailResult> verifyEmail(String email, String code);

    v1.c.x<EmailResult> requestEmailChange(String email, String password);
}
