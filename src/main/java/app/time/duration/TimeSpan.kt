package app.time.duration

import java.util.concurrent.TimeUnit

/**
 * Utility class around [TimeUnit] exposing lazily computed time periods.
 */
sealed class TimeSpan(val unit: TimeUnit) {

    /**
     * Each value is Long.MAX_VALUE of this unit converted, computed once on first access; TimeUnit
     * clamps results that would overflow to Long.MAX_VALUE.
     */
    private val secondsLazy: Lazy<Long> = lazy { unit.toSeconds(Long.MAX_VALUE) }
    private val minutesLazy: Lazy<Long> = lazy { unit.toMinutes(Long.MAX_VALUE) }
    private val hoursLazy: Lazy<Long> = lazy { unit.toHours(Long.MAX_VALUE) }
    private val daysLazy: Lazy<Long> = lazy { unit.toDays(Long.MAX_VALUE) }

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
