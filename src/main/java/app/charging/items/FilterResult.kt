package app.charging.items

import app.charging.session.cards.ChargeCard
import app.charging.session.filters.ChargeCardFilter

/**
 * Either no card filter applies, or a card together with the filter that selected it.
 */
sealed class FilterResult {
    object Absent : FilterResult()

    data class Present(
        val chargeCard: ChargeCard,
        val filter: ChargeCardFilter
    ) : FilterResult()
}
