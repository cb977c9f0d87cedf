package app.main.ui.common.formatting;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Objects;

/**
 * Checks an expiry date entered by the user, making sure that month and year are present and
 * are valid numbers, and that the date is not in the past nor more than 20 years ahead.
 */
public class ExpiryValidator {
    /**
     * The calendar is captured once when the class loads, so "now" is the load time, not the time
     * of the call.
     */
    public static final ExpiryValidator instance =
            new ExpiryValidator(Calendar.getInstance());

    public final Calendar calendar;

    public ExpiryValidator(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Validates the expiry date.
     *
     * <p>The year may have two or four digits. The date is valid if it is not before the current
     * month and the year is at most 20 years ahead.
     */
    public static boolean isValidExpiry(String expiryMonth, String expiryYear) {
        ExpiryValidator instance =
                ExpiryValidator.instance;
        Objects.requireNonNull(instance);

        if (!TextUtils.isEmpty(expiryMonth) && !TextUtils.isEmpty(expiryYear) && TextUtils.isDigitsOnly(expiryMonth) && TextUtils.isDigitsOnly(expiryYear)) {
            int month = Integer.parseInt(expiryMonth);
            if (month >= 1 && month <= 12) {
                // Only the last two digits of the year are compared. For example, 2024 becomes 24.
                int currentYear = instance.calendar.get(Calendar.YEAR) % 100;
                int year;
                switch (expiryYear.length()) {
                    case 2:
                        year = Integer.parseInt(expiryYear);
                        break;
                    case 4:
                        // The century is dropped, so "2130" is treated the same as "30".
                        year = Integer.parseInt(expiryYear.substring(2));
                        break;
                    default:
                        return false;
                }
                // The month check applies only in the current year, and Calendar.MONTH is
                // zero-based, hence +1. A year below the current one passes only if it wraps
                // within 20. With a current year of 90, "05" gives 100+5-90 = 15 and is valid,
                // while with 24, "99" gives 175 and is rejected.
                boolean isValidAttempt
                        = (year != currentYear || month >= instance.calendar
                        .get(Calendar.MONTH) + 1)
                        && (year >= currentYear || 100 + year - currentYear <= 20)
                        && year <= currentYear + 20;
                return isValidAttempt;
            }
        }
        return false;
    }
}
