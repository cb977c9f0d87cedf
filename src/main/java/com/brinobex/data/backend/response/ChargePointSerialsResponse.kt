/*
 * Holds a list of serial strings; equality compares list contents in order.
 */
package com.brinobex.data.backend.response

data class ChargePointSerialsResponse(val serials: List<String>)
