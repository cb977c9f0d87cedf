/*
 * Checks a password string: isValid tests only its length, and the four character-class checks
 * each match against a pattern shared through PasswordValidator.PasswordPatterns. The class has no
 * fields, so one instance can serve any number of callers.
 */
package app.booking.support;

import java.util.Objects;

import x1.m.b.i;

public final class PasswordValidator2 implements
  PasswordValidator {
    public PasswordValidator2() {
    }

    @Override
    public boolean hasLowercase(String value) {
        i.d(value, "value");
        Objects.requireNonNull(PasswordValidator.PATTERNS);
        return PasswordValidator.PasswordPatterns.lowercase.matches(value);
    }

    @Override
    public boolean isValid(String value) {
        i.d(value, "value");
        // Only length counts here: eight or more characters pass, so "abcdefgh" is valid and the
        // seven-character "abc1234" is not.
        return 8 <= value.length();
    }

    @Override
    public boolean hasDigit(String value) {
        i.d(value, "value");
        Objects.requireNonNull(PasswordValidator.PATTERNS);
        return PasswordValidator.PasswordPatterns.digit.matches(value);
    }

    @Override
    public boolean hasSpecialCharacter(String value) {
        i.d(value, "value");
        Objects.requireNonNull(PasswordValidator.PATTERNS);
        return PasswordValidator.PasswordPatterns.special.matches(value);
    }

    @Override
    public boolean hasUppercase(String value) {
        i.d(value, "value");
        Objects.requireNonNull(PasswordValidator.PATTERNS);
        return PasswordValidator.PasswordPatterns.uppercase.matches(value);
    }
}
