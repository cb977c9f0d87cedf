/*
 * Describes filtering as either no filter or a list of chosen options: a vehicle label,
 * availability, a minimum power tier, a connector socket type, free, or favourite.
 */
package app.charging.model

import app.charging.session.Connector

sealed class FilterBase {

    object NoFilter : FilterBase()

    /**
     * An empty options list is still a Filter and is a separate case from NoFilter, so callers
     * must treat both if they mean no filtering.
     */
    data class Filter(val options: List<Option>) : FilterBase()

    sealed class Option {

        data class Vehicle(val label: String) : Option()

        object Available : Option()

        data class MinPower(val tier: Tier) : Option()

        // Power tier used by MinPower; not an option itself
        data class Tier(val label: String)

        data class HasConnector(val type: Connector.SocketType) : Option()

        object Free : Option()

        object Favorite : Option()
    }
}
