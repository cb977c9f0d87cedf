/*
 * Wraps a charge card state as a single raw string.
 */
package com.brinobex.data.local.model

data class ChargeCardStateMessage(val state: String)
