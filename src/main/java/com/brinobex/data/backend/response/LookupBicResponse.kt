/*
 * Holds a single bic string as its only field.
 */
package com.brinobex.data.backend.response

data class LookupBicResponse(val bic: String)
