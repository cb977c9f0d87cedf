package app.charging.model

/**
 * Idle and AlwaysOpen carry no ranges; only RangeList holds label and value pairs.
 */
sealed class Availability {
    class RangeList(val ranges: List<RangeP>) : Availability()

    data class RangeP(val label: String, val value: String)

    object Idle : Availability()

    object AlwaysOpen : Availability()
}
