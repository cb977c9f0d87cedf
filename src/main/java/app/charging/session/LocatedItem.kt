/*
 * Ties a coordinate to optional extra data: nothing, an index, or a timestamp with an enabled
 * state and a count.
 */
package app.charging.session

/**
 * Every variant passes its coordinates up to this base field, so callers can read them without
 * matching on the subtype.
 */
sealed class LocatedItem(@JvmField val coordinates: Coordinate) {
    class Plain(coordinates: Coordinate) : LocatedItem(coordinates)
    class Indexed(coordinates: Coordinate, @JvmField val index: Int) : LocatedItem(coordinates)
    class Timed(
        coordinates: Coordinate,
        @JvmField val timestamp: Long,
        @JvmField val enabled: Boolean,
        flag: Boolean,
        val count: Int
    ) : LocatedItem(coordinates)
}
