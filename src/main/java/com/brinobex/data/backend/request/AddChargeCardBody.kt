/*
 * Request body carrying a charge card's printed number and charging type, plus an optional card
 * name and payment id.
 */
package com.brinobex.data.backend.request

import app.charging.session.PaymentId

data class AddChargeCardBody(
    val cardName: String?,
    val printedNumber: String,
    val chargingType: String,
    val paymentId: PaymentId?
)
