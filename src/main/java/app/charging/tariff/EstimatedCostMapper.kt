/*
 * Maps an Estimate to the price rows shown for it. A present estimate with a known cost becomes a
 * single estimated-price row; any other estimate returns the injected fallback list unchanged.
 */
package app.charging.tariff

import app.charging.model.EstimatedPriceBase
import app.charging.session.Estimate
import com.brinobex.businessapp.R
import io.reactivex.functions.Function
import java.text.NumberFormat
import java.util.Currency

class EstimatedCostMapper(
    private val resourceSource: ConnectorsGroupMapper2,
    private val fallback: List<EstimatedPriceBase>
) : Function<Estimate, List<@JvmSuppressWildcards EstimatedPriceBase>> {

    override fun apply(value: Estimate): List<EstimatedPriceBase> {
        when (value) {
            is Estimate.Present -> when (value.cost) {
                is Estimate.Price.Some -> {
                    val estTitle = resourceSource.resources.getString(R.string.est_price)
                    val estPrice = (value.cost as Estimate.Price.Some).money.run {
                        // java.util.Currency turns the currency code into its symbol. The amount
                        // is then formatted with no grouping and exactly two decimals, so 1234.5
                        // prints as 1234.50, with the decimal mark taken from the default locale.
                        val symbol = Currency.getInstance(currency.value).symbol
                        "$symbol ${NumberFormat.getInstance().apply {
                            isGroupingUsed = false
                            minimumFractionDigits = 2
                            maximumFractionDigits = 2
                        }.format(amount)}"
                    }
                    return listOf(EstimatedPriceBase.EstimatedPrice(R.drawable.ic_price_estimated, estTitle, estPrice))
                }
                else -> {}
            }
            else -> {}
        }

        return fallback
    }
}
