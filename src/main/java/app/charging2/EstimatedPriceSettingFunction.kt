/*
 * A Kotlin function object that forwards each Boolean to the toggle's setEnabled, with no checks
 * of its own.
 */
package app.charging2

import app.account.StreamToggle

/**
 * Stores the estimated-price setting as the user switches it.
 */
class EstimatedPriceSettingFunction(private val setEstimatedPriceSetting: StreamToggle) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = setEstimatedPriceSetting.setEnabled(enabled)
}
