/*
 * Wraps one push token string as a value-compared data class.
 */
package com.brinobex.data.backend.model

data class PushTokenEntity(
    val value: String,
)
