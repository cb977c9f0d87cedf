/*
 * Immutable pair of a header string and a token string, compared by value.
 */
package com.brinobex.data.backend.model

data class AccessTokenWithHeader(val header: String, val token: String)
