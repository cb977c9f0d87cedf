/*
 * Checks ExpiryValidator.isValidExpiry against the validator's own calendar, so the expected
 * results move with the date the test runs on. The current month up to twenty years ahead must
 * pass. Past months, month numbers outside 1 to 12, three-digit years and non-numeric or empty
 * months must fail.
 */
package app.main.ui.common.formatting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card expiry rule of the credit-card payment account form. */
@RunWith(RobolectricTestRunner.class)
public class ExpiryValidatorTest {
    /**
     * Using the validator's own Calendar instance means the test and the code judge against the
     * same date.
     */
    private final Calendar now = ExpiryValidator.instance.calendar;
    private final int year = now.get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so the +1 turns March (2) into "3", the form the validator is
     * given.
     */
    private final String month = String.valueOf(now.get(Calendar.MONTH) + 1);

    /**
     * Keeps the last two digits, zero-padded: 2031 gives "31" and 2005 gives "05".
     */
    private static String twoDigits(int year) {
        return String.format("%02d", year % 100);
    }

    @Test
    public void acceptsTheCurrentMonthUpToTwentyYearsAhead() {
        assertTrue(ExpiryValidator.isValidExpiry(month, twoDigits(year)));
        assertTrue(ExpiryValidator.isValidExpiry(month, String.valueOf(year)));
        assertTrue(ExpiryValidator.isValidExpiry("12", twoDigits(year + 20)));
        // Even January is refused twenty-one years ahead, while December twenty years ahead still
        // passes.
        assertFalse(ExpiryValidator.isValidExpiry("1", twoDigits(year + 21)));
    }

    @Test
    public void rejectsPastDatesAndMalformedInput() {
        assertFalse(ExpiryValidator.isValidExpiry(month, twoDigits(year - 1)));
        // In January the previous month belongs to last year, which the year-old check above
        // already covers.
        if (now.get(Calendar.MONTH) > 0) {
            assertFalse(ExpiryValidator.isValidExpiry(String.valueOf(now.get(Calendar.MONTH)), twoDigits(year)));
        }
        assertFalse(ExpiryValidator.isValidExpiry("13", twoDigits(year + 1)));
        assertFalse(ExpiryValidator.isValidExpiry("0", twoDigits(year + 1)));
        assertFalse(ExpiryValidator.isValidExpiry("1", "123"));
        assertFalse(ExpiryValidator.isValidExpiry("ab", twoDigits(year + 1)));
        assertFalse(ExpiryValidator.isValidExpiry("", twoDigits(year + 1)));
    }
}
