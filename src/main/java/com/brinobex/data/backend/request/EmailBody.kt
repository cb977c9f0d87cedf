/*
 * Request body pairing an email value with a string naming the requester.
 */
package com.brinobex.data.backend.request

import app.time.duration.Email

data class EmailBody(
    val email: Email,
    val requester: String
)
