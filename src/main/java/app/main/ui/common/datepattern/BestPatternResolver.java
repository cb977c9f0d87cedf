package app.main.ui.common.datepattern;

import android.text.format.DateFormat;

import java.util.Locale;
import kotlin.jvm.functions.Function0;

/**
 * Chooses the best date and time formatting pattern based on the current locale.
 */
public final class BestPatternResolver {

    /**
     * Chooses the best date or time `pattern`.
     *
     * @param pattern the skeleton pattern
     * @param fallback a supplier of a fallback pattern, not used here
     * @return the best pattern
     */
    public String getBestPattern(final String pattern, final Function0<String> fallback) {
        // Uses the default locale at call time, so the result follows locale changes. The fallback
        // supplier is never called.
        final String bestPattern = DateFormat.getBestDateTimePattern(
            Locale.getDefault(), pattern
        );
        return bestPattern;
    }
}
