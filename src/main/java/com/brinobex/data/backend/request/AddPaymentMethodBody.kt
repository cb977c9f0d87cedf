/*
 * Request body for adding a payment method: a description, coordinate type, billing details and
 * bank coordinates that are either IBAN details or encrypted card info.
 */
package com.brinobex.data.backend.request

import com.brinobex.data.backend.model.PaymentMethodBackendEntity

data class AddPaymentMethodBody(
    val description: String,
    val coordinateType: String,
    val bankCoordinates: BankCoordinates,
    val billing: PaymentMethodBackendEntity.Billing
) {
    sealed class BankCoordinates {
        data class Iban constructor(
            val iban: String,
            val bic: String,
            val holderName: String,
            val mandate: Boolean = true
        ) : BankCoordinates()

        data class CreditCard(
            val encryptedInfo: String
        ) : BankCoordinates()
    }
}
