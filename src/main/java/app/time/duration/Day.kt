/*
 * Whole-day count whose ratio is the day count as a double and whose text is the bare number, so
 * Day(3) prints "3".
 */
package app.time.duration

import java.util.concurrent.TimeUnit

/**
 * A number of whole days. Shown as the bare number, e.g. in "3 - 5" delivery days.
 */
class Day(@JvmField val value: Long) : TimeSpan(TimeUnit.DAYS) {

    override val ratio: Double
        get() = value.toDouble()

    override fun equals(other: Any?): Boolean = other is Day && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
