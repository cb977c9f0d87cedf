/*
 * Price entries to display: an estimate with icon, label and value, or another tariff's price with
 * icon and value but no label.
 */
package app.charging.model

sealed class EstimatedPriceBase {

    data class EstimatedPrice(
            @JvmField val icon: Int,
            val label: String,
            @JvmField val value: String
    ) : EstimatedPriceBase()

    data class OtherTariffPrice(
            @JvmField val icon: Int,
            @JvmField val value: String
    ) : EstimatedPriceBase()
}
