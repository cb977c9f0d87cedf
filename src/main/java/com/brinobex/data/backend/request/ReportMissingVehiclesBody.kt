/*
 * Describes missing vehicles; email and comments may be left out and then default to null.
 */
package com.brinobex.data.backend.request

data class ReportMissingVehiclesBody(
    val description: String,
    val email: String? = null,
    val comments: String? = null
)
