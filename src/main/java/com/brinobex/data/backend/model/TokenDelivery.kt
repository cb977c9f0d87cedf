/*
 * Pairs an on/off flag with a Days value in one immutable record.
 */
package com.brinobex.data.backend.model

data class TokenDelivery(
    val enabled: Boolean,
    val days: Days,
)
