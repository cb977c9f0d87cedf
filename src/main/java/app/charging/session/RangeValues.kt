package app.charging.session

/**
 * The estimated-price range chosen by the user, as a lower and an upper percentage.
 */
data class RangeValues(
    @JvmField val min: Int,
    @JvmField val max: Int
)
