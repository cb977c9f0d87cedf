/*
 * Contract for resetting or updating a password with an activation code, each answered by one
 * EmailResult.
 */
package app.account;

import app.time.duration.Password;

import io.reactivex.Single;

public interface PasswordActions {
  Single<EmailResult> resetPassword(Password password, String activationCode);

  Single<EmailResult> updatePassword(Password password, String activationCode);
}
