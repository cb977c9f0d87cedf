/*
 * Pairs an error code with its message, both non-null strings.
 */
package com.brinobex.data.backend.response

data class ErrorResponse(val errorCode: String, val errorMessage: String)
