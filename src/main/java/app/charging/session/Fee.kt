/*
 * Describes how a charge is priced: paid with a currency and start, per-minute and per-kWh rates,
 * unpriced, or waived.
 */
package app.charging.session

import app.time.duration.CurrencyCode

sealed class Fee {
    /**
     * Each rate either applies an amount or is marked not applicable.
     */
    sealed class Rate {
        data class Apply(@JvmField val amount: Double) : Rate()
        object NotApplicable : Rate() {
            override fun toString(): String = "NotApplicable"
        }
    }

    data class Paid(
        @JvmField val currency: CurrencyCode,
        @JvmField val startFee: Rate,
        @JvmField val perMinute: Rate,
        @JvmField val perKWh: Rate
    ) : Fee()

    object Unpriced: Fee()

    object Waived : Fee()
}
