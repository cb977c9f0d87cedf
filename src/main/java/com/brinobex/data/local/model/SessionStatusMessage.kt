/*
 * Holds a session identifier together with its status text.
 */
package com.brinobex.data.local.model

import app.time.duration.SessionId

data class SessionStatusMessage(
    val id: SessionId,
    val status: String
)
