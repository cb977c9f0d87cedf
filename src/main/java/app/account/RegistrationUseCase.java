/*
 * Declares creating a user and registering an email for password reset, each as a Single of
 * Toggle.
 */
package app.account;

import app.time.duration.Email;

public interface RegistrationUseCase {
    io.reactivex.Single<Toggle> createUser(NewUser newUser);

    io.reactivex.Single<Toggle> registerEmailForPasswordReset(Email email);
}
