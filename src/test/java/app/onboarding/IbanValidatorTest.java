/*
 * Feeds well-formed, mistyped, too short, too long and punctuated strings to
 * IbanValidator.isValidIban. Every rejected case must come back false rather than throw.
 */
package app.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The IBAN field accepts an account only when, with whitespace removed, it is 15 to 34 characters
 * of letters and digits whose rearranged number leaves 1 modulo 97.
 */
public class IbanValidatorTest {

    @Test
    public void acceptsWellFormedIbansWithOrWithoutSpaces() {
        assertTrue(IbanValidator.isValidIban("GB82WEST12345698765432"));
        assertTrue(IbanValidator.isValidIban("GB82 WEST 1234 5698 7654 32"));
        assertTrue(IbanValidator.isValidIban("NL91ABNA0417164300"));
        assertTrue(IbanValidator.isValidIban("DE89 3704 0044 0532 0130 00"));
    }

    @Test
    public void refusesAWrongCheckDigitOrATypo() {
        // Only the check digits changed, from 82 to 83, which breaks the mod-97 check.
        assertFalse(IbanValidator.isValidIban("GB83WEST12345698765432"));
        assertFalse(IbanValidator.isValidIban("NL91ABNA0417164301"));
    }

    @Test
    public void refusesLengthsOutsideFifteenToThirtyFour() {
        // 14 characters, one below the minimum.
        assertFalse(IbanValidator.isValidIban("NL91ABNA041716"));
        // 22 plus 13 gives 35 characters, one above the maximum.
        assertFalse(IbanValidator.isValidIban("GB82WEST12345698765432GB82WEST12345"));
        assertFalse(IbanValidator.isValidIban(""));
    }

    @Test
    public void refusesCharactersThatAreNotLettersOrDigits() {
        // Hyphens are not whitespace, so they are not stripped and the string is refused.
        assertFalse(IbanValidator.isValidIban("GB82-WEST-1234-5698-7654-32"));
    }
}
