/*
 * Sends only a token, without the platform that registration also includes.
 */
package com.brinobex.data.backend.request

data class PushNotificationTokenUpdateBody(
    val token: String
)
