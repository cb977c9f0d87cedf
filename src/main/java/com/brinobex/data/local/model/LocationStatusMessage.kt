/*
 * Carries a location's status, optional address and coordinates; only id is immutable.
 */
package com.brinobex.data.local.model

import com.brinobex.data.backend.model.Coordinates

data class LocationStatusMessage(
    val id: Int,
    var status: String,
    var address: String?,
    var coordinates: Coordinates
)
