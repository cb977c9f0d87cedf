package app.charging.model

/**
 * Price entry shown to the user, either labelled or for another tariff.
 */
sealed class EstimatedPriceBase {

    data class EstimatedPrice(
            val icon: Int,
            val label: String,
            val value: String
    ) : EstimatedPriceBase()

    /**
     * Unlike EstimatedPrice, carries no label.
     */
    data class OtherTariffPrice(
            val icon: Int,
            val value: String
    ) : EstimatedPriceBase()
}
