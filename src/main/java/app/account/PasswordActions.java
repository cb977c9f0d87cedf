package app.account;

import app.time.duration.Password;

import v1.c.x;

/**
 * Both calls take the new password and activation code and yield an email result.
 */
public interface PasswordActions {
  x<EmailResult> resetPassword(Password password, String activationCode);

  x<EmailResult> updatePassword(Password password, String activationCode);
}
