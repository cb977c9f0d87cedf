package app.booking.support;

import kotlin.text.Regex;

/**
 * Interface to denote the Password Validator.
 */
public interface PasswordValidator {
    PasswordPatterns PATTERNS = PasswordPatterns.INSTANCE;

    /**
     * Check for whether the password conforms to the rule.
     */
    boolean isValid(String password);

    /**
     * Check for whether the password has a lowercase character.
     */
    boolean hasLowercase(String password);

    /**
     * Check for whether the password has a uppercase character.
     */
    boolean hasUppercase(String password);

    /**
     * Check for whether the password has a digit (0-9).
     */
    boolean hasDigit(String password);

    /**
     * Check for whether the password has a special character.
     */
    boolean hasSpecialCharacter(String password);

    /**
     * The lookaheads only check that a character class is present; .+ also rejects an empty
     * password.
     */
    final class PasswordPatterns {
        public static final PasswordPatterns INSTANCE = new PasswordPatterns();
        public static final Regex uppercase = new Regex("^(?=.*?[A-Z]).+$");
        public static final Regex digit = new Regex("^(?=.*?[0-9]).+$");
        /**
         * Whitespace does not count as special, and this pattern has no $ anchor, unlike the
         * others.
         */
        public static final Regex special = new Regex("^(?=.*?[^a-zA-Z0-9\\s]).+");
        public static final Regex lowercase = new Regex("^(?=.*?[a-z]).+$");
    }
}
