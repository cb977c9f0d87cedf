package app.account;

import app.time.duration.Email;

/**
 * Both calls return a single result of type Toggle.
 */
public interface RegistrationUseCase {
    v1.c.x<Toggle> createUser(NewUser newUser);

    v1.c.x<Toggle> registerEmailForPasswordReset(Email email);
}
