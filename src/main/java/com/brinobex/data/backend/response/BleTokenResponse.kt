/*
 * Holds one string field, bat, with value equality from the data class.
 */
package com.brinobex.data.backend.response

data class BleTokenResponse(val bat: String)
