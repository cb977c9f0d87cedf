/*
 * Same shape as ErrorResponse, but its fields are named code and message.
 */
package com.brinobex.data.backend.response

data class ErrorResponseCustomerAPI(val code: String, val message: String)
