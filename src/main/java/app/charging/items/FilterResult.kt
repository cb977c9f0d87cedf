/*
 * Either nothing, or a charge card together with its filter, where both are their present
 * variants.
 */
package app.charging.items

import app.charging.session.ItemsOptional
import app.charging.session.LanleViaResult

sealed class FilterResult {
    object Absent : FilterResult()

    data class Present(
        @JvmField val chargeCard: ItemsOptional.Present,
        @JvmField val filter: LanleViaResult.Present
    ) : FilterResult()
}
