/*
 * Describes a session start-time filter as an upper bound, a lower bound, or both bounds together.
 */
package app.charging.items

sealed class DateRangeFilter {
    data class StartedBefore(val startedBefore: Long?) : DateRangeFilter()

    data class StartedAfter(val startedAfter: Long?) : DateRangeFilter()

    data class Present(@JvmField var startedAfter: Long?, @JvmField var startedBefore: Long?) : DateRangeFilter()
}
