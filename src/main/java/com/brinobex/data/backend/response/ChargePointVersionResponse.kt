/*
 * Pairs a version string with a url string in one read-only value.
 */
package com.brinobex.data.backend.response

data class ChargePointVersionResponse(val version: String, val url: String)
