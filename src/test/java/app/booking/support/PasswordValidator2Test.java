/*
 * Checks each rule of PasswordValidator2 on its own through the PasswordValidator interface, so a
 * failing assertion points to a single rule.
 */
package app.booking.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Each password rule on its own: length, lower and upper case, digit, special character. */
public class PasswordValidator2Test {
    private final PasswordValidator validator = new PasswordValidator2();

    @Test
    public void lengthCountsFromEightCharacters() {
        // Seven characters fail and eight pass; "abcdefgh" has no capital, digit or symbol, so
        // isValid is expected to accept it on length alone.
        assertFalse(validator.isValid("abcdefg"));
        assertTrue(validator.isValid("abcdefgh"));
    }

    @Test
    public void caseRulesNeedOneLetterOfThatCase() {
        assertTrue(validator.hasLowercase("ABCd"));
        assertFalse(validator.hasLowercase("ABC1!"));
        assertTrue(validator.hasUppercase("abcD"));
        assertFalse(validator.hasUppercase("abc1!"));
    }

    @Test
    public void digitAndSpecialRules() {
        assertTrue(validator.hasDigit("abc9"));
        assertFalse(validator.hasDigit("abc"));
        assertTrue(validator.hasSpecialCharacter("abc#"));
        // Neither a space nor a digit counts as a special character.
        assertFalse(validator.hasSpecialCharacter("abc 1"));
        assertFalse(validator.hasSpecialCharacter(""));
    }
}
