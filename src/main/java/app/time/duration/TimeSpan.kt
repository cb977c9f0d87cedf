package app.time.duration

import java.util.concurrent.TimeUnit

/**
 * Utility class around [TimeUnit] exposing lazily computed time periods.
 */
sealed class TimeSpan(val unit: TimeUnit) {

    /**
     * Each value is this span (ratio whole units) converted, computed once on first access; TimeUnit
     * clamps results that would overflow to Long.MAX_VALUE.
     */
    private val secondsLazy: Lazy<Long> = lazy { unit.toSeconds(ratio.toLong()) }
    private val minutesLazy: Lazy<Long> = lazy { unit.toMinutes(ratio.toLong()) }
    private val hoursLazy: Lazy<Long> = lazy { unit.toHours(ratio.toLong()) }
    private val daysLazy: Lazy<Long> = lazy { unit.toDays(ratio.toLong()) }

    val seconds: Long
        get() = secondsLazy.value

    val minutes: Long
        get() = minutesLazy.value

    val hours: Long
        get() = hoursLazy.value

    val days: Long
        get() = daysLazy.value

    abstract val ratio: Double
}
