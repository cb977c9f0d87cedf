/*
 * Pairs a push notification token with the platform it belongs to.
 */
package com.brinobex.data.backend.request

data class PushNotificationTokenRegisterBody(
    val token: String,
    val platform: String
)
