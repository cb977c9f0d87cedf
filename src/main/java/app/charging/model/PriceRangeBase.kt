/*
 * Price range state for display: loading, empty, or a range with distance, price, duration and
 * description already formatted as strings.
 */
package app.charging.model

import app.charging.session.RangeValues

/**
 * Price range model
 */
sealed class PriceRangeBase {

    object Loading : PriceRangeBase()

    object Empty : PriceRangeBase()

    class PriceRange(
            @JvmField val range: RangeValues,
            @JvmField val distance: String,
            @JvmField val price: String,
            @JvmField val duration: String,
            @JvmField val description: String
    ) : PriceRangeBase()
}
