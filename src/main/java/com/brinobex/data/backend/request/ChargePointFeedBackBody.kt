/*
 * Feedback request body for a charge point; @JvmOverloads lets Java callers omit the channel.
 */
package com.brinobex.data.backend.request

data class ChargePointFeedBackBody @JvmOverloads constructor(
    val newmotionId: String,
    val chargePointInfo: ChargePointInfo,
    val response: IssueResponse,
    val channel: String = "evChargingApp"
)
