/*
 * Holds only the PaymentId, so callers read a single field from it.
 */
package com.brinobex.data.backend.response

import app.charging.session.PaymentId

data class AddPaymentMethodResponse(
    val paymentId: PaymentId
)
