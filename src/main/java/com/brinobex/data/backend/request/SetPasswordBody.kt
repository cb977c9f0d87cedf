/*
 * Carries a code, a password and a requester string as one value.
 */
package com.brinobex.data.backend.request

import app.time.duration.Password

data class SetPasswordBody(
    val code: String,
    val password: Password,
    val requester: String,
)
