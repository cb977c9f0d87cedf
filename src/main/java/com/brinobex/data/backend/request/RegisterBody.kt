/*
 * Registration data: email and names use their own types, while locale and requester are plain
 * strings.
 */
package com.brinobex.data.backend.request

import app.time.duration.Email
import app.time.duration.FirstName
import app.time.duration.LastName

data class RegisterBody(
    val email: Email,

    val firstName: FirstName,
    val lastName: LastName,
    val locale: String,
    val requester: String
)
