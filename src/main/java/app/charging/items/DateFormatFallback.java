/*
 * Supplies the fixed day-month-year pattern "dd-MM-yyyy" as a no-argument function, shared through
 * one static instance.
 */
package app.charging.items;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatFallback extends Lambda<String> implements Function0<String> {
    public static final DateFormatFallback INSTANCE = new DateFormatFallback();

    public DateFormatFallback() {
        super(0);
    }

    @Override
    public String invoke() {
        return "dd-MM-yyyy";
    }
}
