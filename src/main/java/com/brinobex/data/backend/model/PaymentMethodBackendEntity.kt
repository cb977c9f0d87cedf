/*
 * Holds a payment method as immutable data: an identifier, a description and a mandate flag, a
 * required Billing block with a nested BillingAddress, and optional BankCoordinates whose fields
 * are mostly nullable.
 */
package com.brinobex.data.backend.model

import app.charging.session.IsoCode
import app.charging.session.PaymentId

data class PaymentMethodBackendEntity(
    val mandate: Boolean,
    val paymentId: PaymentId,
    val coordinateType: String?,
    val description: String,
    val bankCoordinates: BankCoordinates?,
    val billing: Billing,
) {
    data class BillingAddress(
        val country: IsoCode,
        val city: String,
        val postalCode: String,
        val combinedAddress: String,
    )
    data class Billing(
        val attentionOf: String?,
        val company: String?,
        val billingAddress: BillingAddress,
        val email: String,
    )
    /**
     * Has its own nullable mandate flag, separate from the outer non-null one, and the two are
     * never linked; only holderName is required.
     */
    data class BankCoordinates(
        val iban: String?,
        val bic: String?,
        val mandate: Boolean?,
        val holderName: String,
        val expiryDate: String?,
        val lastLetters: String?,
        val recurringDetailReference: String?,
        val shopperReference: String?,
    )
}
