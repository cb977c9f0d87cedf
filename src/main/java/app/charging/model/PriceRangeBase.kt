package app.charging.model

import app.charging.session.RangeValues

/**
 * Price range model
 */
sealed class PriceRangeBase {

    /**
     * Shown while the range is being fetched.
     */
    object Loading : PriceRangeBase()

    object Unavailable : PriceRangeBase()

    /**
     * Loaded range with its display strings already formatted.
     */
    class Content(
            val range: RangeValues,
            val distance: String,
            val price: String,
            val duration: String,
            val description: String
    ) : PriceRangeBase()
}
