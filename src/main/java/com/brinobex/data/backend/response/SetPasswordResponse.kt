/*
 * Holds a single non-null email string as its only field.
 */
package com.brinobex.data.backend.response

data class SetPasswordResponse(
    val email: String,
)
