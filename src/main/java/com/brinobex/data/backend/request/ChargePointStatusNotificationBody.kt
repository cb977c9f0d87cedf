/*
 * Carries a platform token, a numeric charge point id and a lifetime in minutes for status
 * notifications.
 */
package com.brinobex.data.backend.request

data class ChargePointStatusNotificationBody(
    val platformToken: String,
    val chargePointId: Long,
    val lifetimeMinutes: Long
)
