/*
 * Carries a provider id, name and related flags; providerLogoUrl is the only nullable field, so
 * callers must handle its absence.
 */
package com.brinobex.data.backend.response

import app.charging.session.Provider

data class LookupPrintedNumberResponse(
    val providerId: Provider,
    val providerName: String,
    val paymentDetailsRequired: Boolean,
    val managedBy: String,
    val chargingType: String,
    val providerLogoUrl: String?,
)
